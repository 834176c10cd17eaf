/*
 * Static int arrays of resource attribute ids kept together in groups. The last entry reuses the
 * generated ReviewPromptButton styleable array.
 */
package app.installer;

/**
 * Groups of resource attribute ids.
 */
public final class AttrIds {
  /**
   * Each group lists its ids in ascending order, the order that Android's generated styleable
   * arrays use.
   */
  public static final int[] attrGroupA =
      new int[] {
        2130970022,
        2130970023,
        2130970024,
        2130970025,
        2130970034,
        2130970035,
        2130970036,
        2130970037,
        2130970040,
        2130970042,
        2130970043,
        2130970046,
        2130970047,
        2130970048,
        2130970049
      };

  public static final int[] attrGroupB =
      new int[] {2130970021, 2130970033, 2130970041, 2130970045};

  public static final int[] attrGroupC =
      new int[] {
        2130968764,
        2130969388,
        2130969418,
      };

  /** ReviewPromptButton's attributes: text appearance, alternative left icon, left icon. */
  public static final int[] promptButton = com.ixtebex.R.styleable.ReviewPromptButton;
}
