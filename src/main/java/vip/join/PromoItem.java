package vip.join;

/**
 * One row of the promo list: its id, the image shown and the text beside it.
 */
public final class PromoItem {

  public final int id;
  public final int imageId;
  public final String text;

  public PromoItem(int id, int imageId, String text) {
    this.id = id;
    this.imageId = imageId;
    this.text = text;
  }
}
