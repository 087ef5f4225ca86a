/*
 * Bounces a ScrollState's offset between 0 and -max.
 */
package unnamed;

final class TextScroll
{
    /**
     * Moves the offset one step towards -max, then back towards 0, and so on.
     */
    static void advance(ScrollState state, int max) {
        // With offset 0, step 3 and max 10, the offset goes -3, -6, -9, then -10 with step -3, and
        // climbs back to 0. With max 0 it stays at 0.
        state.offset -= state.step;
        if (state.offset <= -max) {
            state.offset = -max;
            state.step = -Math.abs(state.step);
        }
        if (state.offset >= 0) {
            state.offset = 0;
            state.step = Math.abs(state.step);
        }
    }
}
