/*
 * Declares an empty public class with no fields or methods.
 */
package com.obbevio.pets.achievements;

public class PetsAchievementsUtil {
}
