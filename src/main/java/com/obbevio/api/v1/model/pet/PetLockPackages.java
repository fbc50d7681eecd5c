package com.obbevio.api.v1.model.pet;

import java.util.ArrayList;

/**
 * The lock packages that the pets config offers.
 */
public class PetLockPackages extends ArrayList<PetLockPackage> {
}
