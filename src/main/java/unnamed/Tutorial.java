package unnamed;

/**
 * Where the first level's scripted tutorial stands: step is the script line, counter what the
 * player has done toward it.
 */
public final class Tutorial {
    public int step;
    public int counter;
}
