/*
 * Process-wide static store for the current card's texts and file paths, the thumbnail id lists of
 * each category, the border colour list and a short toast helper. Every field is static and
 * non-final, so each screen sees the last value any screen wrote. Nothing resets these fields
 * between cards, and even the arrays can be replaced or changed in place.
 */
package app.common;

import android.content.Context;
import android.widget.Toast;

import com.syvatro.invitationcardmaker.greetingcards.R;

public class CardDetails {
    /**
     * The text fields start as null and stay null until some screen assigns them, so readers must
     * handle null.
     */
    public static String title;
    public static String toName;
    public static String boyName;
    public static String girlName;
    public static String date;
    public static String time;
    public static String venue;
    /**
     * Paths are plain strings; nothing here checks that the files exist.
     */
    public static String photoPath;
    public static String savedCardPath;
    public static String mrName;
    public static String missName;
    /**
     * Default name parts; because they are non-final, a change made by one screen holds for every
     * later use in the process.
     */
    public static String pdfNamePrefix = "Invitation";
    public static String pdfNameSuffix = "Card";
    /**
     * Starts at 0, and this class never changes it, so any counting happens in the screens that
     * write it.
     */
    public static int saveCounter = 0;

    /**
     * Drawable ids of the 100 thumbnails in order, so index i holds card_thumb_(i+1). Position 0
     * is card_thumb_1, position 99 is card_thumb_100, and any index from 100 up throws
     * ArrayIndexOutOfBoundsException.
     */
    public static int[] cardsPos1 = {
            R.drawable.card_thumb_1, R.drawable.card_thumb_2, R.drawable.card_thumb_3, R.drawable.card_thumb_4, R.drawable.card_thumb_5,
            R.drawable.card_thumb_6, R.drawable.card_thumb_7, R.drawable.card_thumb_8, R.drawable.card_thumb_9, R.drawable.card_thumb_10,
            R.drawable.card_thumb_11, R.drawable.card_thumb_12, R.drawable.card_thumb_13, R.drawable.card_thumb_14, R.drawable.card_thumb_15,
            R.drawable.card_thumb_16, R.drawable.card_thumb_17, R.drawable.card_thumb_18, R.drawable.card_thumb_19, R.drawable.card_thumb_20,
            R.drawable.card_thumb_21, R.drawable.card_thumb_22, R.drawable.card_thumb_23, R.drawable.card_thumb_24, R.drawable.card_thumb_25,
            R.drawable.card_thumb_26, R.drawable.card_thumb_27, R.drawable.card_thumb_28, R.drawable.card_thumb_29, R.drawable.card_thumb_30,
            R.drawable.card_thumb_31, R.drawable.card_thumb_32, R.drawable.card_thumb_33, R.drawable.card_thumb_34, R.drawable.card_thumb_35,
            R.drawable.card_thumb_36, R.drawable.card_thumb_37, R.drawable.card_thumb_38, R.drawable.card_thumb_39, R.drawable.card_thumb_40,
            R.drawable.card_thumb_41, R.drawable.card_thumb_42, R.drawable.card_thumb_43, R.drawable.card_thumb_44, R.drawable.card_thumb_45,
            R.drawable.card_thumb_46, R.drawable.card_thumb_47, R.drawable.card_thumb_48, R.drawable.card_thumb_49, R.drawable.card_thumb_50,
            R.drawable.card_thumb_51, R.drawable.card_thumb_52, R.drawable.card_thumb_53, R.drawable.card_thumb_54, R.drawable.card_thumb_55,
            R.drawable.card_thumb_56, R.drawable.card_thumb_57, R.drawable.card_thumb_58, R.drawable.card_thumb_59, R.drawable.card_thumb_60,
            R.drawable.card_thumb_61, R.drawable.card_thumb_62, R.drawable.card_thumb_63, R.drawable.card_thumb_64, R.drawable.card_thumb_65,
            R.drawable.card_thumb_66, R.drawable.card_thumb_67, R.drawable.card_thumb_68, R.drawable.card_thumb_69, R.drawable.card_thumb_70,
            R.drawable.card_thumb_71, R.drawable.card_thumb_72, R.drawable.card_thumb_73, R.drawable.card_thumb_74, R.drawable.card_thumb_75,
            R.drawable.card_thumb_76, R.drawable.card_thumb_77, R.drawable.card_thumb_78, R.drawable.card_thumb_79, R.drawable.card_thumb_80,
            R.drawable.card_thumb_81, R.drawable.card_thumb_82, R.drawable.card_thumb_83, R.drawable.card_thumb_84, R.drawable.card_thumb_85,
            R.drawable.card_thumb_86, R.drawable.card_thumb_87, R.drawable.card_thumb_88, R.drawable.card_thumb_89, R.drawable.card_thumb_90,
            R.drawable.card_thumb_91, R.drawable.card_thumb_92, R.drawable.card_thumb_93, R.drawable.card_thumb_94, R.drawable.card_thumb_95,
            R.drawable.card_thumb_96, R.drawable.card_thumb_97, R.drawable.card_thumb_98, R.drawable.card_thumb_99, R.drawable.card_thumb_100
    };
    /**
     * Six ids, indexed like the list above: index 0 is baby_thumb_1, index 5 is baby_thumb_6, and
     * index 6 already throws.
     */
    public static int[] cardsPos2 = {
            R.drawable.baby_thumb_1, R.drawable.baby_thumb_2, R.drawable.baby_thumb_3, R.drawable.baby_thumb_4, R.drawable.baby_thumb_5,
            R.drawable.baby_thumb_6
    };
    /**
     * Same six-item layout as the lists around it. The category lists differ in length, so a
     * shared index must be checked against the chosen list's length.
     */
    public static int[] cardsPos3 = {
            R.drawable.christmas_thumb_1, R.drawable.christmas_thumb_2, R.drawable.christmas_thumb_3, R.drawable.christmas_thumb_4, R.drawable.christmas_thumb_5,
            R.drawable.christmas_thumb_6
    };
    public static int[] cardsPos4 = {
            R.drawable.newyear_thumb_1, R.drawable.newyear_thumb_2, R.drawable.newyear_thumb_3, R.drawable.newyear_thumb_4, R.drawable.newyear_thumb_5,
            R.drawable.newyear_thumb_6
    };
    public static int[] cardsPos5 = {
            R.drawable.birthday_thumb_1, R.drawable.birthday_thumb_2, R.drawable.birthday_thumb_3, R.drawable.birthday_thumb_4, R.drawable.birthday_thumb_5,
            R.drawable.birthday_thumb_6
    };
    public static int[] cardsPos6 = {
            R.drawable.opening_thumb_1, R.drawable.opening_thumb_2, R.drawable.opening_thumb_3, R.drawable.opening_thumb_4, R.drawable.opening_thumb_5,
            R.drawable.opening_thumb_6
    };
    public static int[] cardsPos7 = {
            R.drawable.holiday_thumb_1, R.drawable.holiday_thumb_2, R.drawable.holiday_thumb_3, R.drawable.holiday_thumb_4, R.drawable.holiday_thumb_5,
            R.drawable.holiday_thumb_6
    };
    /**
     * Six other_thumb ids in the same order; the 1000 in the name does not change how it is
     * indexed.
     */
    public static int[] cardsPos1000 = {
            R.drawable.other_thumb_1, R.drawable.other_thumb_2, R.drawable.other_thumb_3, R.drawable.other_thumb_4, R.drawable.other_thumb_5,
            R.drawable.other_thumb_6
    };
    /**
     * Colour resource ids, not colour values, with indexes 0 to 7. Each must be resolved through
     * the resources, for example with ContextCompat.getColor, before it is drawn.
     */
    public static int[] borderColors = {
            R.color.border_white, R.color.border_black, R.color.border_red, R.color.border_gold,
            R.color.border_blue, R.color.border_green, R.color.border_pink, R.color.border_purple
    };

    /**
     * Shows the message as a short toast from a context that can show UI. The call returns at once
     * without waiting for the toast.
     */
    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
