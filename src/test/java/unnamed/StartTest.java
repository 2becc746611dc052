/*
 * Starts the app, checks that LogoSplash is the first scene, then waits until MainMenu2 replaces
 * it.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest {
    @Test
    public void logosBounceInThenTheMainMenuOpens() throws Exception {
        MidletRun.start();
        assertTrue(MidletRun.scene() instanceof LogoSplash);
        MidletRun.waitFor(new MidletRun.Check() {
            public boolean ok() throws Exception {
                return MidletRun.scene() instanceof MainMenu2;
            }
        });
    }
}
