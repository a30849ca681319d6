/*
 * Maps resource kinds to integer ids and lists, for each styled attribute set, an array of
 * attribute ids along with the position of every attribute in it. Every member is a compile-time
 * constant or a static int array. Each constant's name repeats its value in hexadecimal, and each
 * index constant names both an array and one of its attribute ids. Because of that, editing an
 * array means checking the index constants that point into it.
 */
package app.resources3;

/**
 * Only nested static holders; static final int fields set from literals are constant variables,
 * which javac copies into the code that reads them, so changing a value here needs a recompile of
 * those readers.
 */
public final class ResourceIds {

    /**
     * Some of these ids reappear inside the StyleableIds arrays; for example attr_7f04019d is
     * element 5 of attrs_01010532_7f04043a.
     */
    public static final class AttrIds {

        /**
         * Worked check: 0x7f000000 is 2130706432 and 0x04002f is 262191, and their sum is
         * 2130968623.
         */
        public static final int attr_7f04002f = 2130968623;
        public static final int attr_7f040105 = 2130968837;
        public static final int attr_7f04019d = 2130968989;
        public static final int attr_7f04019f = 2130968991;
        public static final int attr_7f0401a0 = 2130968992;
        public static final int attr_7f0401a1 = 2130968993;
        public static final int attr_7f0401a2 = 2130968994;
        public static final int attr_7f0401a3 = 2130968995;
        public static final int attr_7f0401a4 = 2130968996;
        public static final int attr_7f0401a6 = 2130968998;
        public static final int attr_7f0401a7 = 2130968999;
        public static final int attr_7f0401a8 = 2130969000;
        /**
         * First element of attrs_7f040200_7f04039d, with attr_7f04039d as its second.
         */
        public static final int attr_7f040200 = 2130969088;
        public static final int attr_7f04020a = 2130969098;
        public static final int attr_7f04020b = 2130969099;
        public static final int attr_7f04020c = 2130969100;
        public static final int attr_7f04023d = 2130969149;
        public static final int attr_7f040247 = 2130969159;
        public static final int attr_7f040248 = 2130969160;
        public static final int attr_7f04039d = 2130969501;
        /**
         * Same value as the last element, position 9, of attrs_01010532_7f04043a.
         */
        public static final int attr_7f04043a = 2130969658;
    }

    /**
     * Example: 0x7f060000 is 2131099648, plus 0xdd (221) gives 2131099869; the ids form runs
     * dd–df, ef and f9–fb rather than one block.
     */
    public static final class ColorIds {

        public static final int color_7f0600dd = 2131099869;
        public static final int color_7f0600de = 2131099870;
        public static final int color_7f0600df = 2131099871;
        public static final int color_7f0600ef = 2131099887;
        public static final int color_7f0600f9 = 2131099897;
        public static final int color_7f0600fa = 2131099898;
        public static final int color_7f0600fb = 2131099899;
    }

    /**
     * Three runs of consecutive ids, 0x357–0x35d, 0x4a4–0x4b2 and 0x4bc–0x4bf; within each run
     * every value is one above the one before.
     */
    public static final class DimenIds {

        /**
         * Check: 0x7f070000 is 2131165184, plus 0x357 (855) gives 2131166039.
         */
        public static final int dimen_7f070357 = 2131166039;
        public static final int dimen_7f070358 = 2131166040;
        public static final int dimen_7f070359 = 2131166041;
        public static final int dimen_7f07035a = 2131166042;
        public static final int dimen_7f07035b = 2131166043;
        public static final int dimen_7f07035c = 2131166044;
        public static final int dimen_7f07035d = 2131166045;
        public static final int dimen_7f0704a4 = 2131166372;
        public static final int dimen_7f0704a5 = 2131166373;
        public static final int dimen_7f0704a6 = 2131166374;
        public static final int dimen_7f0704a7 = 2131166375;
        public static final int dimen_7f0704a8 = 2131166376;
        public static final int dimen_7f0704a9 = 2131166377;
        public static final int dimen_7f0704aa = 2131166378;
        public static final int dimen_7f0704ab = 2131166379;
        public static final int dimen_7f0704ac = 2131166380;
        public static final int dimen_7f0704ad = 2131166381;
        public static final int dimen_7f0704ae = 2131166382;
        public static final int dimen_7f0704af = 2131166383;
        public static final int dimen_7f0704b0 = 2131166384;
        public static final int dimen_7f0704b1 = 2131166385;
        public static final int dimen_7f0704b2 = 2131166386;
        public static final int dimen_7f0704bc = 2131166396;
        public static final int dimen_7f0704bd = 2131166397;
        public static final int dimen_7f0704be = 2131166398;
        public static final int dimen_7f0704bf = 2131166399;
    }

    /**
     * Twelve consecutive ids, 0x122 through 0x12d; 0x7f080000 is 2131230720, and adding 0x122
     * (290) gives 2131231010.
     */
    public static final class DrawableIds {

        public static final int drawable_7f080122 = 2131231010;
        public static final int drawable_7f080123 = 2131231011;
        public static final int drawable_7f080124 = 2131231012;
        public static final int drawable_7f080125 = 2131231013;
        public static final int drawable_7f080126 = 2131231014;
        public static final int drawable_7f080127 = 2131231015;
        public static final int drawable_7f080128 = 2131231016;
        public static final int drawable_7f080129 = 2131231017;
        public static final int drawable_7f08012a = 2131231018;
        public static final int drawable_7f08012b = 2131231019;
        public static final int drawable_7f08012c = 2131231020;
        public static final int drawable_7f08012d = 2131231021;
    }

    /**
     * Ids are looked up by field name, so the order in which they are declared has no effect on
     * lookups.
     */
    public static final class ViewIds {

        public static final int view_7f0a0206 = 2131362310;
        public static final int view_7f0a023c = 2131362364;
        public static final int view_7f0a0240 = 2131362368;
        public static final int view_7f0a0241 = 2131362369;
        public static final int view_7f0a0282 = 2131362434;
        public static final int view_7f0a0288 = 2131362440;
        public static final int view_7f0a02a7 = 2131362471;
        public static final int view_7f0a02a8 = 2131362472;
        public static final int view_7f0a02a9 = 2131362473;
        public static final int view_7f0a02af = 2131362479;
        public static final int view_7f0a02b0 = 2131362480;
        public static final int view_7f0a02bf = 2131362495;
        public static final int view_7f0a02c0 = 2131362496;
        public static final int view_7f0a02c5 = 2131362501;
        /**
         * Declaration order restarts here at 0x0030 after running up to 0x02c5; the values still
         * match their names.
         */
        public static final int view_7f0a0030 = 2131361840;
        public static final int view_7f0a003b = 2131361851;
        public static final int view_7f0a003d = 2131361853;
        public static final int view_7f0a003e = 2131361854;
        public static final int view_7f0a0044 = 2131361860;
        public static final int view_7f0a0045 = 2131361861;
        public static final int view_7f0a005c = 2131361884;
        public static final int view_7f0a0069 = 2131361897;
        public static final int view_7f0a006b = 2131361899;
        public static final int view_7f0a00c0 = 2131361984;
        public static final int view_7f0a00cf = 2131361999;
        public static final int view_7f0a0115 = 2131362069;
        public static final int view_7f0a0117 = 2131362071;
        public static final int view_7f0a0133 = 2131362099;
        public static final int view_7f0a014f = 2131362127;
        public static final int view_7f0a0161 = 2131362145;
        public static final int view_7f0a0175 = 2131362165;
        public static final int view_7f0a0178 = 2131362168;
        public static final int view_7f0a01a2 = 2131362210;
        public static final int view_7f0a01a9 = 2131362217;
        public static final int view_7f0a01aa = 2131362218;
        public static final int view_7f0a01c7 = 2131362247;
        public static final int view_7f0a0201 = 2131362305;
        public static final int view_7f0a0202 = 2131362306;
        public static final int view_7f0a0204 = 2131362308;
        public static final int view_7f0a0205 = 2131362309;
    }

    /**
     * Two layout ids, 0x7f0b0006 and 0x7f0b001e, each equal to the hex in its name.
     */
    public static final class LayoutIds {

        public static final int layout_7f0b0006 = 2131427334;
        public static final int layout_7f0b001e = 2131427358;
    }

    /**
     * Fifteen consecutive ids from 0x91 to 0x9f, each one above the previous, starting at
     * 2131558545.
     */
    public static final class StringIds {

        public static final int string_7f0d0091 = 2131558545;
        public static final int string_7f0d0092 = 2131558546;
        public static final int string_7f0d0093 = 2131558547;
        public static final int string_7f0d0094 = 2131558548;
        public static final int string_7f0d0095 = 2131558549;
        public static final int string_7f0d0096 = 2131558550;
        public static final int string_7f0d0097 = 2131558551;
        public static final int string_7f0d0098 = 2131558552;
        public static final int string_7f0d0099 = 2131558553;
        public static final int string_7f0d009a = 2131558554;
        public static final int string_7f0d009b = 2131558555;
        public static final int string_7f0d009c = 2131558556;
        public static final int string_7f0d009d = 2131558557;
        public static final int string_7f0d009e = 2131558558;
        public static final int string_7f0d009f = 2131558559;
    }

    /**
     * One plurals id, 2131820760, which is 0x7f1100d8 as in its name.
     */
    public static final class PluralIds {

        public static final int plural_7f1100d8 = 2131820760;
    }

    /**
     * Runs 0x17a–0x183 and 0x289–0x28a, plus 0x317 on its own.
     */
    public static final class StyleIds {

        public static final int style_7f12017a = 2131886458;
        public static final int style_7f12017b = 2131886459;
        public static final int style_7f12017c = 2131886460;
        public static final int style_7f12017d = 2131886461;
        public static final int style_7f12017e = 2131886462;
        public static final int style_7f12017f = 2131886463;
        public static final int style_7f120180 = 2131886464;
        public static final int style_7f120181 = 2131886465;
        public static final int style_7f120182 = 2131886466;
        public static final int style_7f120183 = 2131886467;
        public static final int style_7f120289 = 2131886729;
        public static final int style_7f12028a = 2131886730;
        public static final int style_7f120317 = 2131886871;
    }

    /**
     * Each array is named after the hex of its first and last elements, and each index constant
     * adds the hex of one element. For example attrs_010101a5_7f040201_7f04002f is 3, and element
     * 3 of attrs_010101a5_7f040201 is 2130968623, that is 0x7f04002f.
     */
    public static final class StyleableIds {

        // Each index constant gives the position of an attribute inside the array named by its prefix.
        public static final int attrs_01010532_7f04043a_01010532 = 0;
        public static final int attrs_01010532_7f04043a_01010533 = 1;
        public static final int attrs_01010532_7f04043a_0101053f = 2;
        public static final int attrs_01010532_7f04043a_0101056f = 3;
        public static final int attrs_01010532_7f04043a_01010570 = 4;
        public static final int attrs_01010532_7f04043a_7f04019d = 5;
        public static final int attrs_01010532_7f04043a_7f0401a6 = 6;
        public static final int attrs_01010532_7f04043a_7f0401a7 = 7;
        public static final int attrs_01010532_7f04043a_7f0401a8 = 8;
        public static final int attrs_01010532_7f04043a_7f04043a = 9;
        /**
         * Positions 0 to 11 of the twelve-element attrs_0101019d_01010513, whose first element
         * 16843165 is 0x0101019d and last 16844051 is 0x01010513.
         */
        public static final int attrs_0101019d_01010513_0101019d = 0;
        public static final int attrs_0101019d_01010513_0101019e = 1;
        public static final int attrs_0101019d_01010513_010101a1 = 2;
        public static final int attrs_0101019d_01010513_010101a2 = 3;
        public static final int attrs_0101019d_01010513_010101a3 = 4;
        public static final int attrs_0101019d_01010513_010101a4 = 5;
        public static final int attrs_0101019d_01010513_01010201 = 6;
        public static final int attrs_0101019d_01010513_0101020b = 7;
        public static final int attrs_0101019d_01010513_01010510 = 8;
        public static final int attrs_0101019d_01010513_01010511 = 9;
        public static final int attrs_0101019d_01010513_01010512 = 10;
        public static final int attrs_0101019d_01010513_01010513 = 11;
        /**
         * Two arrays begin with 0x010101a5, so the second hex part of the name is what keeps these
         * constants apart; position 0 holds 16843173 in both.
         */
        public static final int attrs_010101a5_01010514_010101a5 = 0;
        public static final int attrs_010101a5_01010514_01010514 = 1;
        public static final int attrs_010101a5_7f040201_010101a5 = 0;
        public static final int attrs_010101a5_7f040201_0101031f = 1;
        public static final int attrs_010101a5_7f040201_01010647 = 2;
        public static final int attrs_010101a5_7f040201_7f04002f = 3;
        public static final int attrs_010101a5_7f040201_7f040201 = 4;
        /**
         * Both entries are app attributes, and AttrIds holds the same two values as attr_7f040200
         * and attr_7f04039d.
         */
        public static final int attrs_7f040200_7f04039d_7f040200 = 0;
        public static final int attrs_7f040200_7f04039d_7f04039d = 1;
        /**
         * Position 0 is the single 0x01 id, 16842931 (0x010100b3); positions 1 to 6 are 0x7f ids.
         * In every array that mixes the two, the 0x01 ids come first.
         */
        public static final int attrs_010100b3_7f040248_010100b3 = 0;
        public static final int attrs_010100b3_7f040248_7f04020a = 1;
        public static final int attrs_010100b3_7f040248_7f04020b = 2;
        public static final int attrs_010100b3_7f040248_7f04020c = 3;
        public static final int attrs_010100b3_7f040248_7f04023d = 4;
        public static final int attrs_010100b3_7f040248_7f040247 = 5;
        public static final int attrs_010100b3_7f040248_7f040248 = 6;
        /**
         * These seven ids are consecutive, 2130968991 through 2130968997, so each position is just
         * the value's distance from the first element.
         */
        public static final int attrs_7f04019f_7f0401a5_7f04019f = 0;
        public static final int attrs_7f04019f_7f0401a5_7f0401a0 = 1;
        public static final int attrs_7f04019f_7f0401a5_7f0401a1 = 2;
        public static final int attrs_7f04019f_7f0401a5_7f0401a2 = 3;
        public static final int attrs_7f04019f_7f0401a5_7f0401a3 = 4;
        public static final int attrs_7f04019f_7f0401a5_7f0401a4 = 5;
        public static final int attrs_7f04019f_7f0401a5_7f0401a5 = 6;

        /**
         * Every array lists its ids in ascending order. When such an array is passed to
         * Context.obtainStyledAttributes, the TypedArray it returns is read by these same
         * positions, so inserting or reordering an element shifts every later index constant.
         */
        public static final int[] attrs_010101a5_7f040201 = {16843173, 16843551, 16844359, 2130968623, 2130969089};
        public static final int[] attrs_7f040200_7f04039d = {2130969088, 2130969501};
        /**
         * Seven entries matching index constants 0 through 6 of the attrs_010100b3_7f040248 group.
         */
        public static final int[] attrs_010100b3_7f040248 = {16842931, 2130969098, 2130969099, 2130969100, 2130969149, 2130969159, 2130969160};
        public static final int[] attrs_7f04019f_7f0401a5 = {2130968991, 2130968992, 2130968993, 2130968994, 2130968995, 2130968996, 2130968997};
        /**
         * Ten entries, five 0x01 ids followed by five 0x7f ids, matching index constants 0 through
         * 9.
         */
        public static final int[] attrs_01010532_7f04043a = {16844082, 16844083, 16844095, 16844143, 16844144, 2130968989, 2130968998, 2130968999, 2130969000, 2130969658};
        /**
         * The comma after the last element is allowed in a Java array initializer and adds no
         * element, so the length stays twelve.
         */
        public static final int[] attrs_0101019d_01010513 = {
                16843165, 16843166, 16843169, 16843170,
                16843171, 16843172, 16843265, 16843275,
                16844048, 16844049, 16844050, 16844051,
        };
        /**
         * Shares its first id, 16843173, with attrs_010101a5_7f040201; its second, 16844052, is
         * 0x01010514.
         */
        public static final int[] attrs_010101a5_01010514 = {16843173, 16844052};
    }
}
