/*
 * Declares five tab constants; declaration order fixes each one's ordinal.
 */
package app.sticker;

public enum StickerTab {
    RECENT,
    STICKERS_PACK1,
    SMILES,
    STICKERS_PACK2,
    STICKERS_PACK3;
}
