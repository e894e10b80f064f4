package holder;

/**
 * A holder of three objects. As the item_style binding it holds the row's root (RelativeLayout),
 * its card (cardStyleSelect) and its text (txtStyle); the bouquet list loader keeps its dialog and
 * its activity in it. The two ints only tell which use built it; they are not kept.
 */
public final class ItemStyleBinding {
  public final Object first;

  public final Object second;

  public final Object third;

  /**
   * Untyped: each reader casts first, second and third back to what its own use stored. classId
   * and variant are dropped.
   */
  public ItemStyleBinding(Object first, Object second, Object third, int classId, int variant) {
    this.first = first;
    this.second = second;
    this.third = third;
  }
}
