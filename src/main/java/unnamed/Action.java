/*
 * One operation, run when a command or menu row is chosen.
 */
package unnamed;

interface Action
{
    void perform();
}
