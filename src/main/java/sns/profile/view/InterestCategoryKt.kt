/*
 * Defines the interest sets behind each InterestCategory and an extension property that looks up
 * an interest's category. Each set goes to one enum constant, so moving an Interest between sets
 * changes the category it reports, and an Interest left out of every set gets a null category. The
 * JvmName makes Java callers reach the property as a static getter on InterestCategoryKt.
 */
@file:JvmName("InterestCategoryKt")

package sns.profile.view

import io.wondrous.sns.data.model.Interest

/**
 * Backs ENTERTAINMENT; InterestCategory reads it only through its contains check, so the order of
 * entries has no effect there.
 */
internal val ENTERTAINMENT_ITEMS = setOf(
    Interest.ACTION,
    Interest.AUDIO_BOOKS,
    Interest.BALLET,
    Interest.COMEDY_SHOWS,
    Interest.CONCERTS,
    Interest.DANCE,
    Interest.FESTIVALS,
    Interest.HORROR,
    Interest.KARAOKE,
    Interest.MORNING_SHOWS,
    Interest.MOVIES,
    Interest.PODCASTS,
    Interest.POETRY,
    Interest.ROMANTIC_COMEDY,
    Interest.THEATER,
    Interest.TV,
    Interest.VIDEO_GAMES
)

/**
 * Backs ACTIVITY. Near pairs such as DANCING here and DANCE in the entertainment set are distinct
 * constants, so each reports its own category.
 */
internal val ACTIVITY_ITEMS = setOf(
    Interest.ART,
    Interest.BAKING,
    Interest.BINGE_WATCHING,
    Interest.BOARD_GAMES,
    Interest.CHILLING,
    Interest.CLUBBING,
    Interest.COOKING,
    Interest.CRAFTING,
    Interest.DANCING,
    Interest.DESIGN,
    Interest.DIY,
    Interest.DRAWING,
    Interest.DRUMS,
    Interest.FISHING,
    Interest.FITNESS,
    Interest.GARDENING,
    Interest.GUITAR,
    Interest.HAPPY_HOUR,
    Interest.HYGGE,
    Interest.MAKEUP_ARTIST,
    Interest.MUSIC,
    Interest.NIGHT_LIFE,
    Interest.PAINTING,
    Interest.PHOTOGRAPHY,
    Interest.PIANO,
    Interest.POTTERY,
    Interest.READING,
    Interest.SINGING,
    Interest.SLEEPING,
    Interest.WALKING,
    Interest.WOOD_WORKING,
    Interest.WRITING
)

/**
 * Backs MUSIC with genres only; Interest.MUSIC itself sits in the activity set and so reports
 * ACTIVITY.
 */
internal val MUSIC_ITEMS = setOf(
    Interest.AFRO,
    Interest.ALTERNATIVE,
    Interest.ARAB,
    Interest.BLUES,
    Interest.CLASSICAL,
    Interest.COUNTRY,
    Interest.DESI,
    Interest.DISCO,
    Interest.EDM,
    Interest.FOLK,
    Interest.GOSPEL,
    Interest.HIP_HOP,
    Interest.HOUSE,
    Interest.INDIE,
    Interest.JAZZ,
    Interest.K_POP,
    Interest.LATIN,
    Interest.METAL,
    Interest.POP,
    Interest.PUNK,
    Interest.R_B,
    Interest.RAP,
    Interest.ROCK,
    Interest.SOUL
)

/**
 * Backs FOOD_DRINK, mixing dishes, diets and drinks in one set.
 */
internal val FOOD_ITEMS = setOf(
    Interest.BBQ,
    Interest.BEER,
    Interest.BOURBON,
    Interest.CAKE,
    Interest.CANDY,
    Interest.CHEESESTEAK,
    Interest.CHOCOLATE,
    Interest.COCKTAILS,
    Interest.COFFEE,
    Interest.FRIES,
    Interest.GYRO,
    Interest.HEALTHY,
    Interest.ICE_CREAM,
    Interest.KETO,
    Interest.PASTA,
    Interest.PESCATARIAN,
    Interest.PICKY_EATER,
    Interest.PIZZA,
    Interest.STEAK,
    Interest.SUSHI,
    Interest.SWEET_TOOTH,
    Interest.TACOS,
    Interest.TAKE_OUT,
    Interest.TEA,
    Interest.TEQUILA,
    Interest.VEGAN,
    Interest.VEGETARIAN,
    Interest.WHISKEY,
    Interest.WINE,
    Interest.WINGS
)

/**
 * Backs TRAITS_VALUES, whose order value is 7, even though this set is declared before the sports
 * and travel sets; the order of declarations in this file affects neither lookup nor display
 * order.
 */
internal val TRAITS_ITEMS = setOf(
    Interest.ACTOR,
    Interest.ANIME_FAN,
    Interest.BLACK_LIVES_MATTER,
    Interest.BOOKS,
    Interest.BOSS,
    Interest.CAT_PERSON,
    Interest.CHILL,
    Interest.CREATIVE,
    Interest.DOG_PERSON,
    Interest.EASYGOING,
    Interest.EMO,
    Interest.ENERGETIC,
    Interest.FAMILY,
    Interest.FASHIONISTA,
    Interest.FEMINIST,
    Interest.GAMES,
    Interest.HEALTH_WELLNESS,
    Interest.HOMEBODY,
    Interest.INFLUENCER,
    Interest.LGBTQ,
    Interest.MILITARY,
    Interest.MUSICIAN,
    Interest.NERD,
    Interest.NON_RELIGIOUS,
    Interest.OUTGOING,
    Interest.PARTY_ANIMAL,
    Interest.PASSIONATE,
    Interest.PATIENT,
    Interest.PETS,
    Interest.PLAYING_SPORTS,
    Interest.RELIGIOUS,
    Interest.RESTAURANTS,
    Interest.SHY,
    Interest.SINGER,
    Interest.TATTOOS,
    Interest.TREE_HUGGER,
    Interest.TRENDSETTER,
    Interest.VIDEO_BLOGGER,
    Interest.VOLUNTEERING,
    Interest.WATCHING_SPORTS
)

/**
 * Backs SPORTS; PLAYING_SPORTS and WATCHING_SPORTS are not here but in the traits set, so they
 * report TRAITS_VALUES.
 */
internal val SPORTS_ITEMS = setOf(
    Interest.ARCHERY,
    Interest.BADMINTON,
    Interest.BASEBALL,
    Interest.BASKETBALL,
    Interest.BOWLING,
    Interest.BOXING,
    Interest.BUNGEE_JUMPING,
    Interest.CRICKET,
    Interest.CYCLING,
    Interest.DARTS,
    Interest.EQUESTRIAN,
    Interest.FENCING,
    Interest.FIGURE_SKATING,
    Interest.FOOTBALL,
    Interest.GOLF,
    Interest.GYMNASTICS,
    Interest.HANG_GLIDING,
    Interest.ICE_HOCKEY,
    Interest.ICE_SKATING,
    Interest.JET_SKIING,
    Interest.JUDO,
    Interest.KARATE,
    Interest.KICKBOXING,
    Interest.MOUNTAIN_BIKING,
    Interest.POOL,
    Interest.ROCK_CLIMBING,
    Interest.ROLLER_SKATING,
    Interest.RUGBY,
    Interest.RUNNING,
    Interest.SCUBA_DIVING,
    Interest.SKATEBOARDING,
    Interest.SKIING,
    Interest.SKY_DIVING,
    Interest.SNOWBOARDING,
    Interest.SOCCER,
    Interest.SUMO_WRESTLING,
    Interest.SURFING,
    Interest.SWIMMING,
    Interest.TABLE_TENNIS,
    Interest.TAEKWONDO,
    Interest.TENNIS,
    Interest.VOLLEYBALL,
    Interest.WATER_SKIING,
    Interest.WEIGHT_LIFTING,
    Interest.WIND_SURFING
)

/**
 * Backs TRAVEL, whose order value is 6.
 */
internal val TRAVEL_ITEMS = setOf(
    Interest.BEACHES,
    Interest.CAMPING,
    Interest.CRUISES,
    Interest.HIKING,
    Interest.NEW_CITIES,
    Interest.PARKS,
    Interest.PICNICS,
    Interest.ROAD_TRIPS,
    Interest.STAYCATION,
    Interest.TRAVEL_ABROAD
)

/**
 * Computed on each access by scanning the categories in enum order; for example, Interest.SUSHI is
 * found in the food set and yields FOOD_DRINK, while an Interest in no set yields null.
 */
val Interest.category: InterestCategory?
    get() = InterestCategory.categoryFor(this)
