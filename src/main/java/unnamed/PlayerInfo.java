/*
 * The player's character id, two currency balances and five stats, from data.txt's first line.
 */
package unnamed;

public final class PlayerInfo
{
    /** Also the kind of the items that this player can use. */
    public int characterId;
    public int firstCurrency;
    public int secondCurrency;
    public int[] stats = new int[5];
}
