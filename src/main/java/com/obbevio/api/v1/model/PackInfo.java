package com.obbevio.api.v1.model;

/**
 * The info of one sticker pack, as the messages service reports it by pack id.
 */
public class PackInfo {
}
