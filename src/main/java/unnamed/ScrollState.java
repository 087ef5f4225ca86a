/*
 * Position and speed of one scrolling line, advanced by TextScroll.advance.
 */
package unnamed;

/**
 * The horizontal offset of a scrolling text line; step is the pixels moved a frame, its sign the
 * direction (positive moves the text left).
 */
final class ScrollState
{
    int offset;
    int step;

    ScrollState(int offset, int step) {
        this.offset = offset;
        this.step = step;
    }
}
