package com.obbevio.mvp;

import java.util.List;

/**
 * One loaded page: a is the cursor of the next page (null after the last page) and b the items
 * the page brought.
 */
public class PaginatePresentationModel {
    public final String a;
    public final List<?> b;

    public PaginatePresentationModel(String a, List<?> b) {
        this.a = a;
        this.b = b;
    }
}
