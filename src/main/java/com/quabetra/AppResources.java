/*
 * Groups fixed integer handles by kind, such as animations, layouts, strings, ids and styles, into
 * nested holder classes, so other code names a value as AppResources.Layouts.layout_a instead of
 * writing the raw number. There are no methods, no mutable state and no required call order. Every
 * member is a public static final int with a constant initializer, so javac copies the number into
 * each class that reads it. Each group holds its own numeric range, and no two groups' ranges
 * overlap, so a value taken from one group never equals a value from another.
 */
package com.quabetra;

/**
 * Only nested classes are declared here and no field sits on the outer class, so callers reach
 * every constant statically through the nested class name and never need an instance.
 */
public final class AppResources{
	/**
	 * The 19 values, animation_a through animation_s, are all distinct and fill 2131099648 to
	 * 2131099666 with no gaps. The numbers do not follow the letter order: animation_g holds the
	 * lowest value, animation_o the highest, and animation_a sits 4 above the lowest.
	 */
	public static final class Animations{
		/**
		 * As a compile-time constant, a read of this field compiles to the literal 2131099652 in
		 * the calling class. If a value here changes but a caller is not recompiled, that caller
		 * keeps the old number.
		 */
		public static final int animation_a=2131099652;
		public static final int animation_b=2131099653;
		public static final int animation_c=2131099663;
		public static final int animation_d=2131099662;
		public static final int animation_e=2131099649;
		public static final int animation_f=2131099651;
		public static final int animation_g=2131099648;
		public static final int animation_h=2131099650;
		public static final int animation_i=2131099655;
		public static final int animation_j=2131099656;
		public static final int animation_k=2131099654;
		public static final int animation_l=2131099660;
		public static final int animation_m=2131099659;
		public static final int animation_n=2131099664;
		public static final int animation_o=2131099666;
		public static final int animation_p=2131099665;
		public static final int animation_q=2131099658;
		public static final int animation_r=2131099657;
		public static final int animation_s=2131099661;
	}
	/**
	 * The group's only value is written in hex, unlike every other group. 0x7f050000 is 2131034112
	 * in decimal, exactly 65536 below animation_g (2131099648), the lowest Animations value. That
	 * places it above every Integers value and below every Animations value.
	 */
	public static final class Colors{
		public static final int color_a=0x7f050000;

	}
	/**
	 * The 36 values fall in three rising runs: layout_a and layout_b at 2130903087 and 2130903088,
	 * layout_c through layout_z at 2130903094 through 2130903117, and layout_A through layout_J at
	 * 2130903118 through 2130903127. No constant in this class uses 2130903089 through 2130903093.
	 */
	public static final class Layouts{
		/**
		 * The uppercase names carry on one past layout_z (2130903117 + 1), so each uppercase
		 * layout has a higher number than every lowercase one.
		 */
		public static final int layout_A=2130903118;
		public static final int layout_B=2130903119;
		public static final int layout_C=2130903120;
		public static final int layout_D=2130903121;
		public static final int layout_E=2130903122;
		public static final int layout_F=2130903123;
		public static final int layout_G=2130903124;
		public static final int layout_H=2130903125;
		public static final int layout_I=2130903126;
		public static final int layout_J=2130903127;
		public static final int layout_a=2130903087;
		public static final int layout_b=2130903088;
		/**
		 * The run jumps from 2130903088 at layout_b to 2130903094 here, skipping five numbers.
		 */
		public static final int layout_c=2130903094;
		public static final int layout_d=2130903095;
		public static final int layout_e=2130903096;
		public static final int layout_f=2130903097;
		public static final int layout_g=2130903098;
		public static final int layout_h=2130903099;
		public static final int layout_i=2130903100;
		public static final int layout_j=2130903101;
		public static final int layout_k=2130903102;
		public static final int layout_l=2130903103;
		public static final int layout_m=2130903104;
		public static final int layout_n=2130903105;
		public static final int layout_o=2130903106;
		public static final int layout_p=2130903107;
		public static final int layout_q=2130903108;
		public static final int layout_r=2130903109;
		public static final int layout_s=2130903110;
		public static final int layout_t=2130903111;
		public static final int layout_u=2130903112;
		public static final int layout_v=2130903113;
		public static final int layout_w=2130903114;
		public static final int layout_x=2130903115;
		public static final int layout_y=2130903116;
		public static final int layout_z=2130903117;
	}

	/**
	 * The three values are consecutive, 2131296256 through 2131296258, in the same order as the
	 * names. The lowest is exactly 65536 above style_b (2131230720), the lowest Styles value.
	 */
	public static final class Strings{
		public static final int string_a=2131296256;
		public static final int string_b=2131296257;
		public static final int string_c=2131296258;
	}
	/**
	 * Two rising runs: integer_a through integer_f hold 2130968595 through 2130968600, and
	 * integer_g through integer_l hold 2130968607 through 2130968612. No constant here uses
	 * 2130968601 through 2130968606.
	 */
	public static final class Integers{
		public static final int integer_a=2130968595;
		public static final int integer_b=2130968596;
		public static final int integer_c=2130968597;
		public static final int integer_d=2130968598;
		public static final int integer_e=2130968599;
		public static final int integer_f=2130968600;
		/**
		 * The second run starts here, seven above integer_f (2130968600 + 7).
		 */
		public static final int integer_g=2130968607;
		public static final int integer_h=2130968608;
		public static final int integer_i=2130968609;
		public static final int integer_j=2130968610;
		public static final int integer_k=2130968611;
		public static final int integer_l=2130968612;
	}

	/**
	 * Holds 147 constants with one- or two-letter suffixes. The numbers are scattered with no link
	 * to name order, from 2131361897 at id_y to 2131362131 at id_ah. Being compile-time constants,
	 * they can serve as case labels in a switch. Javac rejects a switch in which two labels have
	 * the same value, so any switch over these depends on the values it uses staying distinct.
	 */
	public static final class Ids{
		public static final int id_A=2131362020;
		public static final int id_B=2131362021;
		public static final int id_C=2131362025;
		public static final int id_D=2131362033;
		public static final int id_E=2131362034;
		public static final int id_F=2131362028;
		public static final int id_G=2131362029;
		public static final int id_H=2131362031;
		public static final int id_I=2131362032;
		public static final int id_J=2131362041;
		public static final int id_K=2131362043;
		public static final int id_L=2131362042;
		public static final int id_M=2131362009;
		public static final int id_N=2131362050;
		public static final int id_O=2131362048;
		public static final int id_P=2131362049;
		public static final int id_Q=2131362044;
		public static final int id_R=2131362047;
		public static final int id_S=2131362046;
		public static final int id_T=2131362045;
		public static final int id_U=2131362053;
		public static final int id_V=2131362019;
		public static final int id_W=2131362051;
		public static final int id_X=2131362055;
		public static final int id_Y=2131362057;
		public static final int id_Z=2131362054;
		public static final int id_a=2131361976;
		public static final int id_aA=2131362036;
		public static final int id_aB=2131362006;
		public static final int id_aC=2131362008;
		public static final int id_aD=2131362007;
		public static final int id_aE=2131362005;
		public static final int id_aF=2131362117;
		public static final int id_aG=2131362086;
		public static final int id_aH=2131362087;
		public static final int id_aI=2131362124;
		public static final int id_aJ=2131362123;
		public static final int id_aK=2131362121;
		public static final int id_aL=2131362122;
		public static final int id_aM=2131362058;
		public static final int id_aN=2131362059;
		public static final int id_aO=2131362129;
		public static final int id_aP=2131362064;
		public static final int id_aQ=2131362016;
		public static final int id_aR=2131362017;
		public static final int id_aS=2131362083;
		public static final int id_aT=2131362089;
		public static final int id_aU=2131362090;
		public static final int id_aV=2131362084;
		public static final int id_aW=2131362085;
		public static final int id_aX=2131362082;
		public static final int id_aY=2131362091;
		public static final int id_aZ=2131362092;
		public static final int id_aa=2131362052;
		public static final int id_ab=2131362056;
		public static final int id_ac=2131362067;
		public static final int id_ad=2131362068;
		public static final int id_ae=2131362061;
		public static final int id_af=2131362066;
		public static final int id_ag=2131362062;
		public static final int id_ah=2131362131;
		public static final int id_ai=2131362073;
		public static final int id_aj=2131362072;
		public static final int id_ak=2131362078;
		public static final int id_al=2131362079;
		public static final int id_am=2131362096;
		public static final int id_an=2131362076;
		public static final int id_ao=2131362011;
		public static final int id_ap=2131362013;
		public static final int id_aq=2131362012;
		public static final int id_ar=2131362018;
		public static final int id_as=2131362119;
		public static final int id_at=2131362128;
		public static final int id_au=2131362060;
		public static final int id_av=2131362022;
		public static final int id_aw=2131362026;
		public static final int id_ax=2131362023;
		public static final int id_ay=2131362024;
		public static final int id_az=2131362065;
		public static final int id_b=2131362070;
		public static final int id_bA=2131362010;
		public static final int id_bB=2131362040;
		public static final int id_bC=2131362014;
		public static final int id_bD=2131362110;
		public static final int id_bE=2131362111;
		public static final int id_bF=2131362112;
		public static final int id_bG=2131362115;
		public static final int id_bH=2131362116;
		public static final int id_bI=2131362113;
		public static final int id_bJ=2131362114;
		public static final int id_bK=2131362120;
		public static final int id_bL=2131362077;
		public static final int id_bM=2131362130;
		public static final int id_bN=2131362118;
		public static final int id_bO=2131362030;
		public static final int id_bP=2131362071;
		public static final int id_bQ=2131362080;
		public static final int id_ba=2131362104;
		public static final int id_bb=2131362088;
		public static final int id_bc=2131362039;
		public static final int id_bd=2131362075;
		public static final int id_be=2131362074;
		public static final int id_bf=2131362125;
		public static final int id_bg=2131362098;
		public static final int id_bh=2131362095;
		public static final int id_bi=2131362027;
		public static final int id_bj=2131362127;
		public static final int id_bk=2131362102;
		public static final int id_bl=2131362015;
		public static final int id_bm=2131362097;
		public static final int id_bn=2131362099;
		public static final int id_bo=2131362101;
		public static final int id_bp=2131362100;
		public static final int id_bq=2131362093;
		public static final int id_br=2131362094;
		public static final int id_bs=2131362126;
		public static final int id_bt=2131362103;
		public static final int id_bu=2131362106;
		public static final int id_bv=2131362107;
		public static final int id_bw=2131362108;
		public static final int id_bx=2131362109;
		public static final int id_by=2131362004;
		public static final int id_bz=2131362063;
		public static final int id_c=2131361975;
		public static final int id_d=2131361983;
		public static final int id_e=2131361974;
		public static final int id_f=2131361973;
		public static final int id_g=2131362069;
		public static final int id_h=2131361961;
		public static final int id_i=2131361977;
		public static final int id_j=2131361978;
		public static final int id_k=2131361979;
		public static final int id_l=2131361980;
		public static final int id_m=2131361981;
		public static final int id_n=2131362081;
		public static final int id_o=2131361953;
		public static final int id_p=2131361954;
		public static final int id_q=2131361955;
		public static final int id_r=2131362105;
		public static final int id_s=2131361970;
		public static final int id_t=2131361971;
		public static final int id_u=2131362037;
		public static final int id_v=2131362035;
		public static final int id_w=2131361982;
		public static final int id_x=2131362038;
		/**
		 * This is the lowest value in the group, 56 below the next smallest, id_o (2131361953).
		 */
		public static final int id_y=2131361897;
		public static final int id_z=2131361972;
	}

	/**
	 * The 13 values are distinct and fill 2131165184 through 2131165196 exactly. The names do not
	 * follow the numbers: dimen_b holds the lowest value and dimen_a the next, while dimen_e holds
	 * the highest. The lowest is exactly 65536 above animation_g.
	 */
	public static final class Dimens{
		public static final int dimen_a=2131165185;
		public static final int dimen_b=2131165184;
		public static final int dimen_c=2131165188;
		public static final int dimen_d=2131165195;
		public static final int dimen_e=2131165196;
		public static final int dimen_f=2131165187;
		public static final int dimen_g=2131165186;
		public static final int dimen_h=2131165191;
		public static final int dimen_i=2131165192;
		public static final int dimen_j=2131165189;
		public static final int dimen_k=2131165190;
		public static final int dimen_l=2131165194;
		public static final int dimen_m=2131165193;
	}
	/**
	 * The 146 values fall in seven runs, each rising by one per name in letter order: a–h at
	 * 2130837551 through 2130837558, i–z at 2130837579 through 2130837596, A–Z at 2130837597
	 * through 2130837622, aa–az at 2130837623 through 2130837648, aA–aZ at 2130837649 through
	 * 2130837674, ba–bz at 2130837675 through 2130837700, and bA–bP at 2130837701 through
	 * 2130837716. No constant here uses 2130837559 through 2130837578.
	 */
	public static final class Drawables{
		/**
		 * Each uppercase drawable is one more than the name before it in the run, starting one
		 * past drawable_z (2130837596 + 1), and the two-letter runs continue the same way.
		 */
		public static final int drawable_A=2130837597;
		public static final int drawable_B=2130837598;
		public static final int drawable_C=2130837599;
		public static final int drawable_D=2130837600;
		public static final int drawable_E=2130837601;
		public static final int drawable_F=2130837602;
		public static final int drawable_G=2130837603;
		public static final int drawable_H=2130837604;
		public static final int drawable_I=2130837605;
		public static final int drawable_J=2130837606;
		public static final int drawable_K=2130837607;
		public static final int drawable_L=2130837608;
		public static final int drawable_M=2130837609;
		public static final int drawable_N=2130837610;
		public static final int drawable_O=2130837611;
		public static final int drawable_P=2130837612;
		public static final int drawable_Q=2130837613;
		public static final int drawable_R=2130837614;
		public static final int drawable_S=2130837615;
		public static final int drawable_T=2130837616;
		public static final int drawable_U=2130837617;
		public static final int drawable_V=2130837618;
		public static final int drawable_W=2130837619;
		public static final int drawable_X=2130837620;
		public static final int drawable_Y=2130837621;
		public static final int drawable_Z=2130837622;
		/**
		 * This value, 2130837551, is the lowest in the group, and drawable_bP (2130837716) is the
		 * highest.
		 */
		public static final int drawable_a=2130837551;
		public static final int drawable_aA=2130837649;
		public static final int drawable_aB=2130837650;
		public static final int drawable_aC=2130837651;
		public static final int drawable_aD=2130837652;
		public static final int drawable_aE=2130837653;
		public static final int drawable_aF=2130837654;
		public static final int drawable_aG=2130837655;
		public static final int drawable_aH=2130837656;
		public static final int drawable_aI=2130837657;
		public static final int drawable_aJ=2130837658;
		public static final int drawable_aK=2130837659;
		public static final int drawable_aL=2130837660;
		public static final int drawable_aM=2130837661;
		public static final int drawable_aN=2130837662;
		public static final int drawable_aO=2130837663;
		public static final int drawable_aP=2130837664;
		public static final int drawable_aQ=2130837665;
		public static final int drawable_aR=2130837666;
		public static final int drawable_aS=2130837667;
		public static final int drawable_aT=2130837668;
		public static final int drawable_aU=2130837669;
		public static final int drawable_aV=2130837670;
		public static final int drawable_aW=2130837671;
		public static final int drawable_aX=2130837672;
		public static final int drawable_aY=2130837673;
		public static final int drawable_aZ=2130837674;
		public static final int drawable_aa=2130837623;
		public static final int drawable_ab=2130837624;
		public static final int drawable_ac=2130837625;
		public static final int drawable_ad=2130837626;
		public static final int drawable_ae=2130837627;
		public static final int drawable_af=2130837628;
		public static final int drawable_ag=2130837629;
		public static final int drawable_ah=2130837630;
		public static final int drawable_ai=2130837631;
		public static final int drawable_aj=2130837632;
		public static final int drawable_ak=2130837633;
		public static final int drawable_al=2130837634;
		public static final int drawable_am=2130837635;
		public static final int drawable_an=2130837636;
		public static final int drawable_ao=2130837637;
		public static final int drawable_ap=2130837638;
		public static final int drawable_aq=2130837639;
		public static final int drawable_ar=2130837640;
		public static final int drawable_as=2130837641;
		public static final int drawable_at=2130837642;
		public static final int drawable_au=2130837643;
		public static final int drawable_av=2130837644;
		public static final int drawable_aw=2130837645;
		public static final int drawable_ax=2130837646;
		public static final int drawable_ay=2130837647;
		public static final int drawable_az=2130837648;
		public static final int drawable_b=2130837552;
		public static final int drawable_bA=2130837701;
		public static final int drawable_bB=2130837702;
		public static final int drawable_bC=2130837703;
		public static final int drawable_bD=2130837704;
		public static final int drawable_bE=2130837705;
		public static final int drawable_bF=2130837706;
		public static final int drawable_bG=2130837707;
		public static final int drawable_bH=2130837708;
		public static final int drawable_bI=2130837709;
		public static final int drawable_bJ=2130837710;
		public static final int drawable_bK=2130837711;
		public static final int drawable_bL=2130837712;
		public static final int drawable_bM=2130837713;
		public static final int drawable_bN=2130837714;
		public static final int drawable_bO=2130837715;
		public static final int drawable_bP=2130837716;
		public static final int drawable_ba=2130837675;
		public static final int drawable_bb=2130837676;
		public static final int drawable_bc=2130837677;
		public static final int drawable_bd=2130837678;
		public static final int drawable_be=2130837679;
		public static final int drawable_bf=2130837680;
		public static final int drawable_bg=2130837681;
		public static final int drawable_bh=2130837682;
		public static final int drawable_bi=2130837683;
		public static final int drawable_bj=2130837684;
		public static final int drawable_bk=2130837685;
		public static final int drawable_bl=2130837686;
		public static final int drawable_bm=2130837687;
		public static final int drawable_bn=2130837688;
		public static final int drawable_bo=2130837689;
		public static final int drawable_bp=2130837690;
		public static final int drawable_bq=2130837691;
		public static final int drawable_br=2130837692;
		public static final int drawable_bs=2130837693;
		public static final int drawable_bt=2130837694;
		public static final int drawable_bu=2130837695;
		public static final int drawable_bv=2130837696;
		public static final int drawable_bw=2130837697;
		public static final int drawable_bx=2130837698;
		public static final int drawable_by=2130837699;
		public static final int drawable_bz=2130837700;
		public static final int drawable_c=2130837553;
		public static final int drawable_d=2130837554;
		public static final int drawable_e=2130837555;
		public static final int drawable_f=2130837556;
		public static final int drawable_g=2130837557;
		public static final int drawable_h=2130837558;
		/**
		 * The jump from drawable_h (2130837558) to 2130837579 here skips 20 numbers. A name cannot
		 * be inserted between the two by counting up from drawable_h without landing in that
		 * range.
		 */
		public static final int drawable_i=2130837579;
		public static final int drawable_j=2130837580;
		public static final int drawable_k=2130837581;
		public static final int drawable_l=2130837582;
		public static final int drawable_m=2130837583;
		public static final int drawable_n=2130837584;
		public static final int drawable_o=2130837585;
		public static final int drawable_p=2130837586;
		public static final int drawable_q=2130837587;
		public static final int drawable_r=2130837588;
		public static final int drawable_s=2130837589;
		public static final int drawable_t=2130837590;
		public static final int drawable_u=2130837591;
		public static final int drawable_v=2130837592;
		public static final int drawable_w=2130837593;
		public static final int drawable_x=2130837594;
		public static final int drawable_y=2130837595;
		public static final int drawable_z=2130837596;
	}
	/**
	 * The 117 values are all distinct and fill 2131230720 through 2131230836 with no gaps. The
	 * numbers bear no relation to name order. For example, style_b holds the lowest value, style_i
	 * is next at 2131230721, style_a sits at 2131230735, and style_bl holds the highest.
	 */
	public static final class Styles{
		public static final int style_A=2131230745;
		public static final int style_B=2131230747;
		public static final int style_C=2131230744;
		public static final int style_D=2131230750;
		public static final int style_E=2131230749;
		public static final int style_F=2131230751;
		public static final int style_G=2131230748;
		public static final int style_H=2131230757;
		public static final int style_I=2131230756;
		public static final int style_J=2131230758;
		public static final int style_K=2131230755;
		public static final int style_L=2131230761;
		public static final int style_M=2131230760;
		public static final int style_N=2131230759;
		public static final int style_O=2131230764;
		public static final int style_P=2131230763;
		public static final int style_Q=2131230762;
		public static final int style_R=2131230765;
		public static final int style_S=2131230767;
		public static final int style_T=2131230766;
		public static final int style_U=2131230768;
		/**
		 * The names from style_V to style_Y sit near the top of the range at 2131230825 through
		 * 2131230828, above nearly every two-letter style. Their numbers do not follow letter
		 * order either: style_Y is lowest of the four and style_X highest.
		 */
		public static final int style_V=2131230827;
		public static final int style_W=2131230826;
		public static final int style_X=2131230828;
		public static final int style_Y=2131230825;
		public static final int style_Z=2131230817;
		public static final int style_a=2131230735;
		public static final int style_aA=2131230752;
		public static final int style_aB=2131230807;
		public static final int style_aC=2131230790;
		public static final int style_aD=2131230810;
		public static final int style_aE=2131230811;
		public static final int style_aF=2131230812;
		public static final int style_aG=2131230809;
		public static final int style_aH=2131230808;
		public static final int style_aI=2131230794;
		public static final int style_aJ=2131230797;
		public static final int style_aK=2131230795;
		public static final int style_aL=2131230796;
		public static final int style_aM=2131230789;
		public static final int style_aN=2131230788;
		public static final int style_aO=2131230793;
		public static final int style_aP=2131230798;
		public static final int style_aQ=2131230806;
		public static final int style_aR=2131230803;
		public static final int style_aS=2131230804;
		public static final int style_aT=2131230805;
		public static final int style_aU=2131230818;
		public static final int style_aV=2131230799;
		public static final int style_aW=2131230800;
		public static final int style_aX=2131230801;
		public static final int style_aY=2131230802;
		public static final int style_aZ=2131230815;
		public static final int style_aa=2131230772;
		public static final int style_ab=2131230820;
		public static final int style_ac=2131230770;
		public static final int style_ad=2131230771;
		public static final int style_ae=2131230819;
		public static final int style_af=2131230774;
		public static final int style_ag=2131230822;
		public static final int style_ah=2131230754;
		public static final int style_ai=2131230785;
		public static final int style_aj=2131230784;
		public static final int style_ak=2131230780;
		public static final int style_al=2131230779;
		public static final int style_am=2131230778;
		public static final int style_an=2131230773;
		public static final int style_ao=2131230769;
		public static final int style_ap=2131230775;
		public static final int style_aq=2131230821;
		public static final int style_ar=2131230823;
		public static final int style_as=2131230783;
		public static final int style_at=2131230816;
		public static final int style_au=2131230787;
		public static final int style_av=2131230786;
		public static final int style_aw=2131230791;
		public static final int style_ax=2131230813;
		public static final int style_ay=2131230792;
		public static final int style_az=2131230753;
		/**
		 * This is the lowest value of the group, 2131230720. Strings begin exactly 65536 above it,
		 * and Dimens end at 2131165196, well below it.
		 */
		public static final int style_b=2131230720;
		public static final int style_ba=2131230814;
		public static final int style_bb=2131230776;
		public static final int style_bc=2131230777;
		public static final int style_bd=2131230781;
		public static final int style_be=2131230782;
		/**
		 * The last eight numbers of the range, 2131230829 through 2131230836, belong to style_bf
		 * through style_bm. In letter order they run 831, 830, 832, 829, 835, 834, 836, 833, so
		 * their letter order does not follow their numeric order.
		 */
		public static final int style_bf=2131230831;
		public static final int style_bg=2131230830;
		public static final int style_bh=2131230832;
		public static final int style_bi=2131230829;
		public static final int style_bj=2131230835;
		public static final int style_bk=2131230834;
		public static final int style_bl=2131230836;
		public static final int style_bm=2131230833;
		public static final int style_c=2131230738;
		public static final int style_d=2131230737;
		public static final int style_e=2131230824;
		public static final int style_f=2131230726;
		public static final int style_g=2131230722;
		public static final int style_h=2131230725;
		public static final int style_i=2131230721;
		public static final int style_j=2131230723;
		public static final int style_k=2131230724;
		public static final int style_l=2131230727;
		public static final int style_m=2131230736;
		public static final int style_n=2131230734;
		public static final int style_o=2131230732;
		public static final int style_p=2131230731;
		public static final int style_q=2131230733;
		public static final int style_r=2131230741;
		public static final int style_s=2131230743;
		public static final int style_t=2131230742;
		public static final int style_u=2131230740;
		public static final int style_v=2131230739;
		public static final int style_w=2131230728;
		public static final int style_x=2131230729;
		public static final int style_y=2131230730;
		public static final int style_z=2131230746;
	}
}
