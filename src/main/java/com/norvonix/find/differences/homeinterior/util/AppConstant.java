/*
 * Holds, for each difficulty, four fixed tables of build-generated resource IDs (two of drawables,
 * two of layouts), plus one mutable static counter.
 */
package com.norvonix.find.differences.homeinterior.util;

import com.norvonix.find.differences.homeinterior.R;

/**
 * Per level the four arrays run in parallel by index: Image1 and Image2 are the two pictures of a
 * puzzle, and Layout1 and Layout2 are the layouts of matching spots on each picture; all hold 15
 * entries and must stay the same length and order.
 */
public class AppConstant {
    /**
     * Shared by every reader of the class and set to 0 each time the process loads it. Nothing in
     * this class changes or resets it.
     */
    public static int next_count = 0;

    /*easy level*/

    public static final int easyImage1[] = {R.drawable.easy_1, R.drawable.easy_2, R.drawable.easy_3,
            R.drawable.easy_4, R.drawable.easy_5, R.drawable.easy_6, R.drawable.easy_7
            , R.drawable.easy_8, R.drawable.easy_9,
            R.drawable.easy_10, R.drawable.easy_11, R.drawable.easy_12,
            R.drawable.easy_13, R.drawable.easy_14, R.drawable.easy_15};

    /**
     * As with every array here, final fixes only the array reference. Any code can still overwrite
     * an element, and every reader then sees the change.
     */
    public static final int easyImage2[] = {R.drawable.easy_1_1, R.drawable.easy_2_1, R.drawable.easy_3_1,
            R.drawable.easy_4_1, R.drawable.easy_5_1, R.drawable.easy_6_1, R.drawable.easy_7_1,
            R.drawable.easy_8_1, R.drawable.easy_9_1, R.drawable.easy_10_1,
            R.drawable.easy_11_1, R.drawable.easy_12_1, R.drawable.easy_13_1,
            R.drawable.easy_14_1, R.drawable.easy_15_1};

    /**
     * The numbers in these easy layout names stop following the image numbers after index 4. Index
     * 5 holds easy_img5_2 beside easy_6, and index 9 holds easy_img6_1 beside easy_10, so match
     * entries by position, not by name.
     */
    public static final int easyLayout1[] = {R.layout.easy_img1_1, R.layout.easy_img2_1, R.layout.easy_img3_1,
            R.layout.easy_img4_1, R.layout.easy_img5_1, R.layout.easy_img5_2, R.layout.easy_img5_3,
            R.layout.easy_img5_4, R.layout.easy_img5_5, R.layout.easy_img6_1, R.layout.easy_img7_1,
            R.layout.easy_img8_1, R.layout.easy_img9_1, R.layout.easy_img10_1, R.layout.easy_img11_1};

    /**
     * Indexes 4 to 8 hold easy_img5_6 to easy_img5_10, at the same indexes where easyLayout1 holds
     * easy_img5_1 to easy_img5_5.
     */
    public static final int easyLayout2[] = {R.layout.easy_img1_2, R.layout.easy_img2_2, R.layout.easy_img3_2,
            R.layout.easy_img4_2, R.layout.easy_img5_6, R.layout.easy_img5_7, R.layout.easy_img5_8,
            R.layout.easy_img5_9, R.layout.easy_img5_10, R.layout.easy_img6_2, R.layout.easy_img7_2,
            R.layout.easy_img8_2, R.layout.easy_img9_2, R.layout.easy_img10_2, R.layout.easy_img11_2};

    /*medium Level*/

    public static final int mediumImage1[] = {R.drawable.medium_1, R.drawable.medium_2, R.drawable.medium_3,
            R.drawable.medium_4, R.drawable.medium_5, R.drawable.medium_6, R.drawable.medium_7,
            R.drawable.medium_8, R.drawable.medium_9, R.drawable.medium_10, R.drawable.medium_11,
            R.drawable.medium_12, R.drawable.medium_13, R.drawable.medium_14, R.drawable.medium_15};

    /**
     * These values are resource IDs generated at build time and can change between builds, so
     * persist an index into these arrays rather than an ID itself.
     */
    public static final int mediumImage2[] = {R.drawable.medium_1_1, R.drawable.medium_2_1,
            R.drawable.medium_3_1, R.drawable.medium_4_1, R.drawable.medium_5_1, R.drawable.medium_6_1,
            R.drawable.medium_7_1, R.drawable.medium_8_1, R.drawable.medium_9_1, R.drawable.medium_10_1,
            R.drawable.medium_11_1, R.drawable.medium_12_1, R.drawable.medium_13_1,
            R.drawable.medium_14_1, R.drawable.medium_15_1};

    /**
     * Unlike the easy tables, the medium names line up across all four arrays: index 14 holds
     * medium_15, medium_15_1, medium_img15_1 and medium_img15_2.
     */
    public static final int mediumLayout1[] = {R.layout.medium_img1_1, R.layout.medium_img2_1,
            R.layout.medium_img3_1, R.layout.medium_img4_1, R.layout.medium_img5_1,
            R.layout.medium_img6_1, R.layout.medium_img7_1, R.layout.medium_img8_1,
            R.layout.medium_img9_1, R.layout.medium_img10_1, R.layout.medium_img11_1,
            R.layout.medium_img12_1, R.layout.medium_img13_1, R.layout.medium_img14_1,
            R.layout.medium_img15_1};

    public static final int mediumLayout2[] = {R.layout.medium_img1_2, R.layout.medium_img2_2,
            R.layout.medium_img3_2, R.layout.medium_img4_2, R.layout.medium_img5_2,
            R.layout.medium_img6_2, R.layout.medium_img7_2, R.layout.medium_img8_2,
            R.layout.medium_img9_2, R.layout.medium_img10_2, R.layout.medium_img11_2,
            R.layout.medium_img12_2, R.layout.medium_img13_2, R.layout.medium_img14_2,
            R.layout.medium_img15_2};

    /*hard level*/

    public static final int hardImage1[] = {R.drawable.hard_1, R.drawable.hard_2, R.drawable.hard_3,
            R.drawable.hard_4, R.drawable.hard_5, R.drawable.hard_6, R.drawable.hard_7, R.drawable.hard_8,
            R.drawable.hard_9, R.drawable.hard_10, R.drawable.hard_11, R.drawable.hard_12, R.drawable.hard_13,
            R.drawable.hard_14, R.drawable.hard_15};

    public static final int hardImage2[] = {R.drawable.hard_1_1, R.drawable.hard_2_1, R.drawable.hard_3_1,
            R.drawable.hard_4_1, R.drawable.hard_5_1, R.drawable.hard_6_1, R.drawable.hard_7_1,
            R.drawable.hard_8_1, R.drawable.hard_9_1, R.drawable.hard_10_1, R.drawable.hard_11_1,
            R.drawable.hard_12_1, R.drawable.hard_13_1, R.drawable.hard_14_1, R.drawable.hard_15_1};

    /**
     * Hard names line up the same way; index 0 holds hard_1, hard_1_1, hard_img1_1 and
     * hard_img1_2.
     */
    public static final int hardLayout1[] = {R.layout.hard_img1_1, R.layout.hard_img2_1, R.layout.hard_img3_1,
            R.layout.hard_img4_1, R.layout.hard_img5_1, R.layout.hard_img6_1, R.layout.hard_img7_1,
            R.layout.hard_img8_1, R.layout.hard_img9_1, R.layout.hard_img10_1, R.layout.hard_img11_1,
            R.layout.hard_img12_1, R.layout.hard_img13_1, R.layout.hard_img14_1, R.layout.hard_img15_1};

    /**
     * Adding a hard puzzle means appending to all four hard arrays at the same index.
     */
    public static final int hardLayout2[] = {R.layout.hard_img1_2, R.layout.hard_img2_2, R.layout.hard_img3_2,
            R.layout.hard_img4_2, R.layout.hard_img5_2, R.layout.hard_img6_2, R.layout.hard_img7_2, R.layout.hard_img8_2,
            R.layout.hard_img9_2, R.layout.hard_img10_2, R.layout.hard_img11_2, R.layout.hard_img12_2, R.layout.hard_img13_2,
            R.layout.hard_img14_2, R.layout.hard_img15_2};
}
