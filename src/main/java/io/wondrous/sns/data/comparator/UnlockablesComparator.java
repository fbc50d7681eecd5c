package io.wondrous.sns.data.comparator;

import io.wondrous.sns.data.model.UnlockableProduct;

import java.util.Comparator;

/**
 * Orders unlockables with the unlocked ones first; the order within each group is kept by a
 * stable sort.
 */
public class UnlockablesComparator implements Comparator<UnlockableProduct> {

    @Override
    public int compare(UnlockableProduct o1, UnlockableProduct o2) {
        return Boolean.compare(o2.isUnlocked(), o1.isUnlocked());
    }
}
