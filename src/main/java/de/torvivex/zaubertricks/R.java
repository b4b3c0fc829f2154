package de.torvivex.zaubertricks;

/**
 *
 * Resource-class
 *
 */
public final class R {

    public static final class array {
        public static final int categories = 0x7f050000;
    }


    public static final class attr {
    }


    public static final class drawable {
        public static final int background = 0x7f020000;
        public static final int button_gross = 0x7f020001;
        public static final int button_klein = 0x7f020002;
        public static final int category1 = 0x7f020003;
        public static final int category2 = 0x7f020004;
        public static final int category3 = 0x7f020005;
        public static final int category4 = 0x7f020006;
        public static final int feld_gross = 0x7f020007;
        public static final int feld_klein = 0x7f020008;
        public static final int icon = 0x7f020009;
        public static final int id_10_1 = 0x7f02000a;
        public static final int id_10_2 = 0x7f02000b;
        public static final int id_10_3 = 0x7f02000c;
        public static final int id_10_4 = 0x7f02000d;
        public static final int id_10_5 = 0x7f02000e;
        public static final int id_11_1 = 0x7f02000f;
        public static final int id_11_2 = 0x7f020010;
        public static final int id_11_3 = 0x7f020011;
        public static final int id_11_4 = 0x7f020012;
        public static final int id_11_5 = 0x7f020013;
        public static final int id_11_6 = 0x7f020014;
        public static final int id_11_7 = 0x7f020015;
        public static final int id_11_8 = 0x7f020016;
        public static final int id_12_1 = 0x7f020017;
        public static final int id_12_2 = 0x7f020018;
        public static final int id_12_3 = 0x7f020019;
        public static final int id_12_4 = 0x7f02001a;
        public static final int id_12_5 = 0x7f02001b;
        public static final int id_12_6 = 0x7f02001c;
        public static final int id_13_1 = 0x7f02001d;
        public static final int id_13_2 = 0x7f02001e;
        public static final int id_13_3 = 0x7f02001f;
        public static final int id_13_4 = 0x7f020020;
        public static final int id_13_5 = 0x7f020021;
        public static final int id_13_6 = 0x7f020022;
        public static final int id_14_1 = 0x7f020023;
        public static final int id_14_2 = 0x7f020024;
        public static final int id_14_3 = 0x7f020025;
        public static final int id_14_4 = 0x7f020026;
        public static final int id_15_1 = 0x7f020027;
        public static final int id_15_2 = 0x7f020028;
        public static final int id_15_3 = 0x7f020029;
        public static final int id_15_4 = 0x7f02002a;
        public static final int id_15_5 = 0x7f02002b;
        public static final int id_16_1 = 0x7f02002c;
        public static final int id_16_2 = 0x7f02002d;
        public static final int id_16_3 = 0x7f02002e;
        public static final int id_16_4 = 0x7f02002f;
        public static final int id_16_5 = 0x7f020030;
        public static final int id_16_6 = 0x7f020031;
        public static final int id_17_1 = 0x7f020032;
        public static final int id_17_2 = 0x7f020033;
        public static final int id_17_3 = 0x7f020034;
        public static final int id_17_4 = 0x7f020035;
        public static final int id_18_1 = 0x7f020036;
        public static final int id_18_2 = 0x7f020037;
        public static final int id_18_3 = 0x7f020038;
        public static final int id_18_4 = 0x7f020039;
        public static final int id_18_5 = 0x7f02003a;
        public static final int id_19_1 = 0x7f02003b;
        public static final int id_19_2 = 0x7f02003c;
        public static final int id_19_3 = 0x7f02003d;
        public static final int id_19_4 = 0x7f02003e;
        public static final int id_1_1 = 0x7f02003f;
        public static final int id_1_2 = 0x7f020040;
        public static final int id_1_3 = 0x7f020041;
        public static final int id_1_4 = 0x7f020042;
        public static final int id_1_5 = 0x7f020043;
        public static final int id_1_6 = 0x7f020044;
        public static final int id_20_1 = 0x7f020045;
        public static final int id_20_2 = 0x7f020046;
        public static final int id_20_3 = 0x7f020047;
        public static final int id_20_4 = 0x7f020048;
        public static final int id_20_5 = 0x7f020049;
        public static final int id_20_6 = 0x7f02004a;
        public static final int id_20_7 = 0x7f02004b;
        public static final int id_20_8 = 0x7f02004c;
        public static final int id_20_9 = 0x7f02004d;
        public static final int id_21_1 = 0x7f02004e;
        public static final int id_21_2 = 0x7f02004f;
        public static final int id_21_3 = 0x7f020050;
        public static final int id_21_4 = 0x7f020051;
        public static final int id_21_5 = 0x7f020052;
        public static final int id_21_6 = 0x7f020053;
        public static final int id_22_1 = 0x7f020054;
        public static final int id_22_2 = 0x7f020055;
        public static final int id_22_3 = 0x7f020056;
        public static final int id_22_4 = 0x7f020057;
        public static final int id_22_5 = 0x7f020058;
        public static final int id_22_6 = 0x7f020059;
        public static final int id_22_7 = 0x7f02005a;
        public static final int id_24_1 = 0x7f02005b;
        public static final int id_24_2 = 0x7f02005c;
        public static final int id_24_3 = 0x7f02005d;
        public static final int id_24_4 = 0x7f02005e;
        public static final int id_24_5 = 0x7f02005f;
        public static final int id_24_6 = 0x7f020060;
        public static final int id_24_7 = 0x7f020061;
        public static final int id_24_8 = 0x7f020062;
        public static final int id_25_1 = 0x7f020063;
        public static final int id_25_2 = 0x7f020064;
        public static final int id_25_3 = 0x7f020065;
        public static final int id_25_4 = 0x7f020066;
        public static final int id_25_5 = 0x7f020067;
        public static final int id_25_6 = 0x7f020068;
        public static final int id_27_1 = 0x7f020069;
        public static final int id_27_2 = 0x7f02006a;
        public static final int id_27_3 = 0x7f02006b;
        public static final int id_27_4 = 0x7f02006c;
        public static final int id_27_5 = 0x7f02006d;
        public static final int id_27_6 = 0x7f02006e;
        public static final int id_27_7 = 0x7f02006f;
        public static final int id_28_1 = 0x7f020070;
        public static final int id_28_2 = 0x7f020071;
        public static final int id_28_3 = 0x7f020072;
        public static final int id_28_4 = 0x7f020073;
        public static final int id_28_5 = 0x7f020074;
        public static final int id_29_1 = 0x7f020075;
        public static final int id_29_2 = 0x7f020076;
        public static final int id_29_3 = 0x7f020077;
        public static final int id_29_4 = 0x7f020078;
        public static final int id_29_5 = 0x7f020079;
        public static final int id_2_1 = 0x7f02007a;
        public static final int id_2_2 = 0x7f02007b;
        public static final int id_2_3 = 0x7f02007c;
        public static final int id_2_4 = 0x7f02007d;
        public static final int id_2_5 = 0x7f02007e;
        public static final int id_2_6 = 0x7f02007f;
        public static final int id_2_7 = 0x7f020080;
        public static final int id_2_8 = 0x7f020081;
        public static final int id_2_9 = 0x7f020082;
        public static final int id_30_1 = 0x7f020083;
        public static final int id_30_2 = 0x7f020084;
        public static final int id_30_3 = 0x7f020085;
        public static final int id_30_4 = 0x7f020086;
        public static final int id_30_5 = 0x7f020087;
        public static final int id_30_6 = 0x7f020088;
        public static final int id_30_7 = 0x7f020089;
        public static final int id_31_1 = 0x7f02008a;
        public static final int id_31_2 = 0x7f02008b;
        public static final int id_31_3 = 0x7f02008c;
        public static final int id_31_4 = 0x7f02008d;
        public static final int id_31_5 = 0x7f02008e;
        public static final int id_31_6 = 0x7f02008f;
        public static final int id_31_7 = 0x7f020090;
        public static final int id_31_8 = 0x7f020091;
        public static final int id_32_1 = 0x7f020092;
        public static final int id_32_2 = 0x7f020093;
        public static final int id_32_3 = 0x7f020094;
        public static final int id_32_4 = 0x7f020095;
        public static final int id_32_5 = 0x7f020096;
        public static final int id_32_6 = 0x7f020097;
        public static final int id_32_7 = 0x7f020098;
        public static final int id_32_8 = 0x7f020099;
        public static final int id_33_1 = 0x7f02009a;
        public static final int id_33_2 = 0x7f02009b;
        public static final int id_33_3 = 0x7f02009c;
        public static final int id_33_4 = 0x7f02009d;
        public static final int id_34_1 = 0x7f02009e;
        public static final int id_34_2 = 0x7f02009f;
        public static final int id_34_3 = 0x7f0200a0;
        public static final int id_34_4 = 0x7f0200a1;
        public static final int id_34_5 = 0x7f0200a2;
        public static final int id_35_1 = 0x7f0200a3;
        public static final int id_35_2 = 0x7f0200a4;
        public static final int id_35_3 = 0x7f0200a5;
        public static final int id_35_4 = 0x7f0200a6;
        public static final int id_35_5 = 0x7f0200a7;
        public static final int id_35_6 = 0x7f0200a8;
        public static final int id_35_7 = 0x7f0200a9;
        public static final int id_35_8 = 0x7f0200aa;
        public static final int id_35_9 = 0x7f0200ab;
        public static final int id_36_1 = 0x7f0200ac;
        public static final int id_36_2 = 0x7f0200ad;
        public static final int id_36_3 = 0x7f0200ae;
        public static final int id_36_4 = 0x7f0200af;
        public static final int id_36_5 = 0x7f0200b0;
        public static final int id_36_6 = 0x7f0200b1;
        public static final int id_36_7 = 0x7f0200b2;
        public static final int id_37_1 = 0x7f0200b3;
        public static final int id_37_10 = 0x7f0200b4;
        public static final int id_37_11 = 0x7f0200b5;
        public static final int id_37_12 = 0x7f0200b6;
        public static final int id_37_13 = 0x7f0200b7;
        public static final int id_37_14 = 0x7f0200b8;
        public static final int id_37_15 = 0x7f0200b9;
        public static final int id_37_16 = 0x7f0200ba;
        public static final int id_37_2 = 0x7f0200bb;
        public static final int id_37_3 = 0x7f0200bc;
        public static final int id_37_4 = 0x7f0200bd;
        public static final int id_37_5 = 0x7f0200be;
        public static final int id_37_6 = 0x7f0200bf;
        public static final int id_37_7 = 0x7f0200c0;
        public static final int id_37_8 = 0x7f0200c1;
        public static final int id_37_9 = 0x7f0200c2;
        public static final int id_38_1 = 0x7f0200c3;
        public static final int id_38_2 = 0x7f0200c4;
        public static final int id_38_3 = 0x7f0200c5;
        public static final int id_38_4 = 0x7f0200c6;
        public static final int id_38_5 = 0x7f0200c7;
        public static final int id_38_6 = 0x7f0200c8;
        public static final int id_38_7 = 0x7f0200c9;
        public static final int id_4_1 = 0x7f0200ca;
        public static final int id_4_2 = 0x7f0200cb;
        public static final int id_4_3 = 0x7f0200cc;
        public static final int id_4_4 = 0x7f0200cd;
        public static final int id_4_5 = 0x7f0200ce;
        public static final int id_5_1 = 0x7f0200cf;
        public static final int id_5_2 = 0x7f0200d0;
        public static final int id_5_3 = 0x7f0200d1;
        public static final int id_5_4 = 0x7f0200d2;
        public static final int id_6_1 = 0x7f0200d3;
        public static final int id_6_2 = 0x7f0200d4;
        public static final int id_6_3 = 0x7f0200d5;
        public static final int id_6_4 = 0x7f0200d6;
        public static final int id_7_1 = 0x7f0200d7;
        public static final int id_7_2 = 0x7f0200d8;
        public static final int id_7_3 = 0x7f0200d9;
        public static final int id_7_4 = 0x7f0200da;
        public static final int id_8_1 = 0x7f0200db;
        public static final int id_8_2 = 0x7f0200dc;
        public static final int id_8_3 = 0x7f0200dd;
        public static final int id_8_4 = 0x7f0200de;
        public static final int id_8_5 = 0x7f0200df;
        public static final int id_8_6 = 0x7f0200e0;
        public static final int id_8_7 = 0x7f0200e1;
        public static final int id_8_8 = 0x7f0200e2;
        public static final int id_8_9 = 0x7f0200e3;
        public static final int id_9_1 = 0x7f0200e4;
        public static final int id_9_10 = 0x7f0200e5;
        public static final int id_9_2 = 0x7f0200e6;
        public static final int id_9_3 = 0x7f0200e7;
        public static final int id_9_4 = 0x7f0200e8;
        public static final int id_9_5 = 0x7f0200e9;
        public static final int id_9_6 = 0x7f0200ea;
        public static final int id_9_7 = 0x7f0200eb;
        public static final int id_9_8 = 0x7f0200ec;
        public static final int id_9_9 = 0x7f0200ed;
    }


    public static final class id {
        public static final int RLMain = 0x7f060000;
        public static final int adviewlayout = 0x7f06000d;
        public static final int b1 = 0x7f060003;
        public static final int b3 = 0x7f06000c;
        public static final int btostart = 0x7f060005;
        public static final int ll2 = 0x7f060002;
        public static final int ll3 = 0x7f060007;
        public static final int ll4 = 0x7f060008;
        public static final int ll5 = 0x7f06000a;
        public static final int noid = 0x7f060001;
        public static final int sv1 = 0x7f060009;
        public static final int tv1 = 0x7f06000b;
        public static final int tvheadline = 0x7f060004;
        public static final int vf1 = 0x7f060006;
    }


    public static final class layout {
        public static final int main = 0x7f030000;
    }


    public static final class string {
        public static final int admoburl = 0x7f040005;
        public static final int app_name = 0x7f040000;
        public static final int db_name = 0x7f040007;
        public static final int db_path = 0x7f040006;
        public static final int next = 0x7f040002;
        public static final int prev = 0x7f040001;
        public static final int step = 0x7f040004;
        public static final int tostart = 0x7f040003;
    }

}
