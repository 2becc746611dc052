package unnamed;

/**
 * What each text of GameStrings.missionObjectives asks, as {kind, number, parameter}, in the same
 * order: LEVELS[chapter][stage][objective].
 */
final class Objectives {
    /** At most number ghosts into the kingdom. */
    static final int KINGDOM = 0;
    /** Build number plants of type parameter. */
    static final int BUILD = 1;
    /** Destroy number ghosts with one explosion of plant parameter (-1: any). */
    static final int BLAST_KILLS = 2;
    /** Have number drops at once. */
    static final int DROPS = 3;
    /** Lose at most number plants. */
    static final int LOST_MAX = 4;
    /** Gluttons eat number ghosts. */
    static final int EATEN = 5;
    /** Let number ghosts through. */
    static final int LET_THROUGH = 6;
    /** Destroy number phantoms. */
    static final int PHANTOMS = 7;
    /** Plant number plants in column parameter. */
    static final int COLUMN_BUILD = 8;
    /** Fill number holes. */
    static final int HOLES = 9;
    /** Plant at most number plants on lane parameter. */
    static final int LANE_MAX = 10;
    /** Get number drops from one explosion. */
    static final int BLAST_DROPS = 11;
    /** Met when the level is won (the king and queen, the last attack). */
    static final int WIN = 12;
    /** No ghost reaches column parameter. */
    static final int NOT_REACH = 13;
    /** Ghosts jump over plants at most number times. */
    static final int JUMPS_MAX = 14;
    /** Plant number plants on planks. */
    static final int PLANK_PLANTS = 15;
    /** Cover number puddles (-1: all). */
    static final int PUDDLES = 16;
    /** Cover at most number puddles. */
    static final int PUDDLES_MAX = 17;
    /** The clock holds number ghosts over the level. */
    static final int HELD = 18;
    /** Last number seconds. */
    static final int SURVIVE = 19;
    /** Candles turn number ghosts to another lane. */
    static final int LANE_CHANGES = 20;
    /** Destroy a phantom with an explosion. */
    static final int PHANTOM_BLAST = 21;
    /** Fill columns 0..parameter on every lane. */
    static final int FILL_COLUMNS = 22;
    /** Fit number shields. */
    static final int SHIELDS = 23;

    static final int[][][][] LEVELS = {
            {
                    {{KINGDOM, 1}, {BUILD, 3, 0}},
                    {{KINGDOM, 1}, {BUILD, 1, 1}},
                    {{KINGDOM, 2}, {BUILD, 2, 2}},
                    {{KINGDOM, 1}, {BLAST_KILLS, 3, 3}, {DROPS, 200}},
                    {{KINGDOM, 0}},
                    {{KINGDOM, 1}, {LOST_MAX, 8}, {EATEN, 5}},
                    {{KINGDOM, 2}, {LET_THROUGH, 1}, {DROPS, 300}},
                    {{KINGDOM, 5}, {BLAST_KILLS, 6, 5}, {BUILD, 5, 1}},
                    {{KINGDOM, 9}, {PHANTOMS, 9}, {LOST_MAX, 10}},
                    {{KINGDOM, 3}}},
            {
                    {{KINGDOM, 1}, {LOST_MAX, 6}, {COLUMN_BUILD, 3, 3}},
                    {{KINGDOM, 4}, {HOLES, 5}, {DROPS, 250}},
                    {{KINGDOM, 2}, {LANE_MAX, 3, 1}, {BLAST_DROPS, 20}},
                    {{KINGDOM, 3}, {LOST_MAX, 12}, {HOLES, 4}},
                    {{WIN}},
                    {{KINGDOM, 2}, {BLAST_KILLS, 6, 8}, {COLUMN_BUILD, 1, 5}},
                    {{KINGDOM, 0}, {NOT_REACH, 0, 2}, {BUILD, 5, 9}},
                    {{KINGDOM, 0}, {DROPS, 500}, {JUMPS_MAX, 7}},
                    {{KINGDOM, 4}, {BUILD, 5, 10}, {LOST_MAX, 25}},
                    {{KINGDOM, 2}}},
            {
                    {{KINGDOM, 1}, {PLANK_PLANTS, 10}, {LANE_MAX, 3, 3}},
                    {{KINGDOM, 4}, {PUDDLES, 8}, {COLUMN_BUILD, 3, 3}},
                    {{KINGDOM, 2}, {LET_THROUGH, 1}, {PUDDLES, -1}},
                    {{KINGDOM, 3}, {HELD, 10}, {DROPS, 600}},
                    {{KINGDOM, 0}, {SURVIVE, 180}},
                    {{KINGDOM, 2}, {LOST_MAX, 18}, {BLAST_KILLS, 4, -1}},
                    {{KINGDOM, 0}, {LANE_CHANGES, 20}, {PUDDLES_MAX, 10}},
                    {{KINGDOM, 0}, {PHANTOM_BLAST, 1}, {FILL_COLUMNS, 0, 1}},
                    {{KINGDOM, 9}, {SHIELDS, 8}, {PUDDLES, 7}},
                    {{KINGDOM, 3}}},
            {
                    {{KINGDOM, 4}, {WIN}},
                    {{WIN}}}};

    private Objectives() {
    }
}
