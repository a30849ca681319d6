/*
 * Holds integer resource ids and styleable attribute arrays as constants, grouped by kind in
 * nested classes. Each styleable array lists attribute ids, and the index constants in
 * StyleableIds give positions within those arrays. Several AttrIds values also appear inside the
 * styleable arrays, so a changed value must be repeated wherever it occurs. The int fields are
 * constant expressions, so Java inlines them into callers, and a changed value takes effect only
 * once those callers are recompiled.
 */
package app.resources2;

public final class ResourceIds {
    /**
     * Each index group counts up from 0 by one and pairs with the array of the same prefix: view
     * with styleableViewAttrs, link with styleableLinkAttrs, attrs with styleableAttrs, card with
     * styleableCardAttrs and text with styleableTextAttrs. Each group has exactly as many
     * constants as its array has entries.
     */
    public static final class StyleableIds {
        /**
         * viewIndex0 through viewIndex11 cover all twelve entries of styleableViewAttrs; for
         * example, viewIndex7 selects 16843275, the eighth value.
         */
        public static final int viewIndex0 = 0;
        public static final int viewIndex1 = 1;
        public static final int viewIndex2 = 2;
        public static final int viewIndex3 = 3;
        public static final int viewIndex4 = 4;
        public static final int viewIndex5 = 5;
        public static final int viewIndex6 = 6;
        public static final int viewIndex7 = 7;
        public static final int viewIndex8 = 8;
        public static final int viewIndex9 = 9;
        public static final int viewIndex10 = 10;
        public static final int viewIndex11 = 11;

        /**
         * linkIndex0 selects 16843173, which is also entry 0 of styleableAttrs, so the same
         * attribute id sits at index 0 in both arrays.
         */
        public static final int linkIndex0 = 0;
        public static final int linkIndex1 = 1;

        /**
         * attrsIndex3 selects 2130968623, the same value as AttrIds.attr1. The entry at
         * attrsIndex4, 2130969089, has no named constant in AttrIds.
         */
        public static final int attrsIndex0 = 0;
        public static final int attrsIndex1 = 1;
        public static final int attrsIndex2 = 2;
        public static final int attrsIndex3 = 3;
        public static final int attrsIndex4 = 4;

        /**
         * The first six entries of styleableCardAttrs equal AttrIds.attr3 through attr8 in order.
         * cardIndex6 selects 2130968997, which AttrIds does not name.
         */
        public static final int cardIndex0 = 0;
        public static final int cardIndex1 = 1;
        public static final int cardIndex2 = 2;
        public static final int cardIndex3 = 3;
        public static final int cardIndex4 = 4;
        public static final int cardIndex5 = 5;
        public static final int cardIndex6 = 6;

        /**
         * textIndex5 selects AttrIds.attr2, textIndex6 to textIndex8 select attr9 to attr11, and
         * textIndex9 selects attr12. Indices 0 to 4 hold values outside AttrIds.
         */
        public static final int textIndex0 = 0;
        public static final int textIndex1 = 1;
        public static final int textIndex2 = 2;
        public static final int textIndex3 = 3;
        public static final int textIndex4 = 4;
        public static final int textIndex5 = 5;
        public static final int textIndex6 = 6;
        public static final int textIndex7 = 7;
        public static final int textIndex8 = 8;
        public static final int textIndex9 = 9;
        
        /**
         * Each array is kept in ascending numeric order, with the smaller ids first and the larger
         * ones after them. An id inserted into an array shifts the position of every later entry,
         * so the index constants that follow it must be renumbered.
         */
        public static final int[] styleableViewAttrs = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172,
                16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static final int[] styleableLinkAttrs = {16843173, 16844052};
        public static final int[] styleableAttrs = {16843173, 16843551, 16844359, 2130968623, 2130969089};
        public static final int[] styleableCardAttrs = {2130968991, 2130968992, 2130968993, 2130968994, 2130968995,
                2130968996, 2130968997};
        public static final int[] styleableTextAttrs = {16844082, 16844083, 16844095, 16844143, 16844144, 2130968989,
                2130968998, 2130968999, 2130969000, 2130969658};
    }

    /**
     * Every value here also appears in one of the styleable arrays above: attr1 in styleableAttrs,
     * attr3 to attr8 in styleableCardAttrs and the rest in styleableTextAttrs. Editing one of
     * these values means editing its array entry too.
     */
    public static final class AttrIds {
        public static final int attr1 = 2130968623;
        public static final int attr2 = 2130968989;
        public static final int attr3 = 2130968991;
        public static final int attr4 = 2130968992;
        public static final int attr5 = 2130968993;
        public static final int attr6 = 2130968994;
        public static final int attr7 = 2130968995;
        public static final int attr8 = 2130968996;
        public static final int attr9 = 2130968998;
        public static final int attr10 = 2130968999;
        public static final int attr11 = 2130969000;
        public static final int attr12 = 2130969658;
    }

    public static final class BoolIds {
        public static final int bool1 = 2131099869;
        public static final int bool2 = 2131099870;
        public static final int bool3 = 2131099897;
        public static final int bool4 = 2131099899;
    }

    /**
     * The ids form two runs of consecutive values: dimen1 to dimen7 span 2131166039 to 2131166045,
     * and dimen8 to dimen22 span 2131166372 to 2131166386.
     */
    public static final class DimenIds {
        public static final int dimen1 = 2131166039;
        public static final int dimen2 = 2131166040;
        public static final int dimen3 = 2131166041;
        public static final int dimen4 = 2131166042;
        public static final int dimen5 = 2131166043;
        public static final int dimen6 = 2131166044;
        public static final int dimen7 = 2131166045;

        public static final int dimen8 = 2131166372;
        public static final int dimen9 = 2131166373;
        public static final int dimen10 = 2131166374;
        public static final int dimen11 = 2131166375;
        public static final int dimen12 = 2131166376;
        public static final int dimen13 = 2131166377;
        public static final int dimen14 = 2131166378;
        public static final int dimen15 = 2131166379;
        public static final int dimen16 = 2131166380;
        public static final int dimen17 = 2131166381;
        public static final int dimen18 = 2131166382;
        public static final int dimen19 = 2131166383;
        public static final int dimen20 = 2131166384;
        public static final int dimen21 = 2131166385;
        public static final int dimen22 = 2131166386;
    }

    /**
     * The twelve drawable ids are consecutive, from 2131231010 to 2131231021, and are numbered in
     * the same order as their values.
     */
    public static final class DrawableIds {
        public static final int drawable1 = 2131231010;
        public static final int drawable2 = 2131231011;
        public static final int drawable3 = 2131231012;
        public static final int drawable4 = 2131231013;
        public static final int drawable5 = 2131231014;
        public static final int drawable6 = 2131231015;
        public static final int drawable7 = 2131231016;
        public static final int drawable8 = 2131231017;
        public static final int drawable9 = 2131231018;
        public static final int drawable10 = 2131231019;
        public static final int drawable11 = 2131231020;
        public static final int drawable12 = 2131231021;
    }

    /**
     * The names do not follow numeric order. From view27 to view56 the odd-numbered names run
     * upward from 2131361807, while the even-numbered ones take higher, scattered values. view57
     * to view67 continue that low run up to 2131361832, just below view1's 2131361833. No id can
     * be computed from the number in its name.
     */
    public static final class ViewIds {
        public static final int view1 = 2131361833;
        public static final int view2 = 2131361834;
        public static final int view3 = 2131361835;
        public static final int view4 = 2131361836;
        public static final int view5 = 2131361837;
        public static final int view6 = 2131361838;
        public static final int view7 = 2131361839;
        public static final int view8 = 2131361851;
        public static final int view9 = 2131361853;
        public static final int view10 = 2131361854;
        public static final int view11 = 2131361860;
        public static final int view12 = 2131361861;
        public static final int view13 = 2131361884;
        public static final int view14 = 2131361897;
        public static final int view15 = 2131361999;
        public static final int view16 = 2131362042;
        public static final int view17 = 2131362099;
        public static final int view18 = 2131362127;
        public static final int view19 = 2131362145;
        public static final int view20 = 2131362165;
        public static final int view21 = 2131362168;
        public static final int view22 = 2131362217;
        public static final int view23 = 2131362218;
        public static final int view24 = 2131362306;
        public static final int view25 = 2131362308;
        public static final int view26 = 2131362309;
        public static final int view27 = 2131361807;
        public static final int view28 = 2131362310;
        public static final int view29 = 2131361808;
        public static final int view30 = 2131362368;
        public static final int view31 = 2131361809;
        public static final int view32 = 2131362369;
        public static final int view33 = 2131361810;
        public static final int view34 = 2131362462;
        public static final int view35 = 2131361811;
        public static final int view36 = 2131362463;
        public static final int view37 = 2131361812;
        public static final int view38 = 2131362464;
        public static final int view39 = 2131361813;
        public static final int view40 = 2131362465;
        public static final int view41 = 2131361814;
        public static final int view42 = 2131362469;
        public static final int view43 = 2131361815;
        public static final int view44 = 2131362471;
        public static final int view45 = 2131361816;
        public static final int view46 = 2131362472;
        public static final int view47 = 2131361817;
        public static final int view48 = 2131362473;
        public static final int view49 = 2131361818;
        public static final int view50 = 2131362479;
        public static final int view51 = 2131361819;
        public static final int view52 = 2131362480;
        public static final int view53 = 2131361820;
        public static final int view54 = 2131362495;
        public static final int view55 = 2131361821;
        public static final int view56 = 2131362496;
        public static final int view57 = 2131361822;
        public static final int view58 = 2131361823;
        public static final int view59 = 2131361824;
        public static final int view60 = 2131361825;
        public static final int view61 = 2131361826;
        public static final int view62 = 2131361827;
        public static final int view63 = 2131361828;
        public static final int view64 = 2131361829;
        public static final int view65 = 2131361830;
        public static final int view66 = 2131361831;
        public static final int view67 = 2131361832;
    }

    public static final class LayoutIds {
        public static final int layout1 = 2131427358;
    }

    public static final class RawIds {
        public static final int raw1 = 2131558458;
        public static final int raw2 = 2131558545;
        public static final int raw3 = 2131558546;
        public static final int raw4 = 2131558553;
        public static final int raw5 = 2131558554;
        public static final int raw6 = 2131558558;
        public static final int raw7 = 2131558559;
    }

    public static final class PluralIds {
        public static final int plural1 = 2131820760;
    }

    public static final class StyleIds {
        public static final int style1 = 2131886458;
        public static final int style2 = 2131886459;
        public static final int style3 = 2131886461;
        public static final int style4 = 2131886464;
        public static final int style5 = 2131886466;
        public static final int style6 = 2131886729;
        public static final int style7 = 2131886730;
    }
}
