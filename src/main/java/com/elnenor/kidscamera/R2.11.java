package com.elnenor.kidscamera;

import android.support.annotation.DimenRes;

/**
 * Every field here is a compile-time int constant, so javac copies its value into each class that
 * reads it. A value changed here reaches those callers only after they are recompiled as well.
 * Because the fields are constant expressions, they can appear where Java requires constants, such
 * as annotation arguments and switch case labels. The class is final, so no subclass can add or
 * shadow fields.
 */
public final class R2 {

    /**
     * All 377 fields in this class form one run from 0x7f0901a7 to 0x7f09031f, each exactly one
     * above the field listed before it. The fields are listed in character order of their names,
     * not numeric order. So a name's value comes from its position in that sort, not from the
     * digits in it. Every value is distinct, so any set of these can share one switch without a
     * duplicate case label. Every value is also a positive int, clear of 0 and of the sign bit.
     */
    public static final class dimen {
        @DimenRes
        public static final int x480 = 0x7f0901a7;
        @DimenRes
        public static final int x481 = 0x7f0901a8;
        @DimenRes
        public static final int x482 = 0x7f0901a9;
        @DimenRes
        public static final int x483 = 0x7f0901aa;
        @DimenRes
        public static final int x484 = 0x7f0901ab;
        @DimenRes
        public static final int x485 = 0x7f0901ac;
        @DimenRes
        public static final int x486 = 0x7f0901ad;
        @DimenRes
        public static final int x487 = 0x7f0901ae;
        @DimenRes
        public static final int x488 = 0x7f0901af;
        @DimenRes
        public static final int x489 = 0x7f0901b0;
        /**
         * x49 sorts after x489 and before x490 because names compare character by character, and a
         * shorter name that is a prefix of another comes first. That gives it 0x7f0901b1, between
         * x489 at 0x7f0901b0 and x490 at 0x7f0901b2, rather than a value next to x48.
         */
        @DimenRes
        public static final int x49 = 0x7f0901b1;
        @DimenRes
        public static final int x490 = 0x7f0901b2;
        @DimenRes
        public static final int x491 = 0x7f0901b3;
        @DimenRes
        public static final int x492 = 0x7f0901b4;
        @DimenRes
        public static final int x493 = 0x7f0901b5;
        @DimenRes
        public static final int x494 = 0x7f0901b6;
        @DimenRes
        public static final int x495 = 0x7f0901b7;
        @DimenRes
        public static final int x496 = 0x7f0901b8;
        @DimenRes
        public static final int x497 = 0x7f0901b9;
        @DimenRes
        public static final int x498 = 0x7f0901ba;
        @DimenRes
        public static final int x499 = 0x7f0901bb;
        /**
         * The same ordering rule puts x5 after x499 (0x7f0901bb), so it takes 0x7f0901bc, with x50
         * right after at 0x7f0901bd. Guessing a value from a neighbouring name's digits will be
         * off at every such boundary.
         */
        @DimenRes
        public static final int x5 = 0x7f0901bc;
        @DimenRes
        public static final int x50 = 0x7f0901bd;
        @DimenRes
        public static final int x500 = 0x7f0901be;
        @DimenRes
        public static final int x501 = 0x7f0901bf;
        @DimenRes
        public static final int x502 = 0x7f0901c0;
        @DimenRes
        public static final int x503 = 0x7f0901c1;
        @DimenRes
        public static final int x504 = 0x7f0901c2;
        @DimenRes
        public static final int x505 = 0x7f0901c3;
        @DimenRes
        public static final int x506 = 0x7f0901c4;
        @DimenRes
        public static final int x507 = 0x7f0901c5;
        @DimenRes
        public static final int x508 = 0x7f0901c6;
        @DimenRes
        public static final int x509 = 0x7f0901c7;
        @DimenRes
        public static final int x51 = 0x7f0901c8;
        @DimenRes
        public static final int x510 = 0x7f0901c9;
        @DimenRes
        public static final int x511 = 0x7f0901ca;
        @DimenRes
        public static final int x512 = 0x7f0901cb;
        @DimenRes
        public static final int x513 = 0x7f0901cc;
        @DimenRes
        public static final int x514 = 0x7f0901cd;
        @DimenRes
        public static final int x515 = 0x7f0901ce;
        @DimenRes
        public static final int x516 = 0x7f0901cf;
        @DimenRes
        public static final int x517 = 0x7f0901d0;
        @DimenRes
        public static final int x518 = 0x7f0901d1;
        @DimenRes
        public static final int x519 = 0x7f0901d2;
        @DimenRes
        public static final int x52 = 0x7f0901d3;
        @DimenRes
        public static final int x520 = 0x7f0901d4;
        @DimenRes
        public static final int x521 = 0x7f0901d5;
        @DimenRes
        public static final int x522 = 0x7f0901d6;
        @DimenRes
        public static final int x523 = 0x7f0901d7;
        @DimenRes
        public static final int x524 = 0x7f0901d8;
        @DimenRes
        public static final int x525 = 0x7f0901d9;
        @DimenRes
        public static final int x526 = 0x7f0901da;
        @DimenRes
        public static final int x527 = 0x7f0901db;
        @DimenRes
        public static final int x528 = 0x7f0901dc;
        @DimenRes
        public static final int x529 = 0x7f0901dd;
        @DimenRes
        public static final int x53 = 0x7f0901de;
        @DimenRes
        public static final int x530 = 0x7f0901df;
        @DimenRes
        public static final int x531 = 0x7f0901e0;
        @DimenRes
        public static final int x532 = 0x7f0901e1;
        @DimenRes
        public static final int x533 = 0x7f0901e2;
        @DimenRes
        public static final int x534 = 0x7f0901e3;
        @DimenRes
        public static final int x535 = 0x7f0901e4;
        @DimenRes
        public static final int x536 = 0x7f0901e5;
        @DimenRes
        public static final int x537 = 0x7f0901e6;
        @DimenRes
        public static final int x538 = 0x7f0901e7;
        @DimenRes
        public static final int x539 = 0x7f0901e8;
        @DimenRes
        public static final int x54 = 0x7f0901e9;
        @DimenRes
        public static final int x540 = 0x7f0901ea;
        @DimenRes
        public static final int x541 = 0x7f0901eb;
        @DimenRes
        public static final int x542 = 0x7f0901ec;
        @DimenRes
        public static final int x543 = 0x7f0901ed;
        @DimenRes
        public static final int x544 = 0x7f0901ee;
        @DimenRes
        public static final int x545 = 0x7f0901ef;
        @DimenRes
        public static final int x546 = 0x7f0901f0;
        @DimenRes
        public static final int x547 = 0x7f0901f1;
        @DimenRes
        public static final int x548 = 0x7f0901f2;
        @DimenRes
        public static final int x549 = 0x7f0901f3;
        @DimenRes
        public static final int x55 = 0x7f0901f4;
        @DimenRes
        public static final int x550 = 0x7f0901f5;
        @DimenRes
        public static final int x551 = 0x7f0901f6;
        @DimenRes
        public static final int x552 = 0x7f0901f7;
        @DimenRes
        public static final int x553 = 0x7f0901f8;
        @DimenRes
        public static final int x554 = 0x7f0901f9;
        @DimenRes
        public static final int x555 = 0x7f0901fa;
        @DimenRes
        public static final int x556 = 0x7f0901fb;
        @DimenRes
        public static final int x557 = 0x7f0901fc;
        @DimenRes
        public static final int x558 = 0x7f0901fd;
        @DimenRes
        public static final int x559 = 0x7f0901fe;
        @DimenRes
        public static final int x56 = 0x7f0901ff;
        @DimenRes
        public static final int x560 = 0x7f090200;
        @DimenRes
        public static final int x561 = 0x7f090201;
        @DimenRes
        public static final int x562 = 0x7f090202;
        @DimenRes
        public static final int x563 = 0x7f090203;
        @DimenRes
        public static final int x564 = 0x7f090204;
        @DimenRes
        public static final int x565 = 0x7f090205;
        @DimenRes
        public static final int x566 = 0x7f090206;
        @DimenRes
        public static final int x567 = 0x7f090207;
        @DimenRes
        public static final int x568 = 0x7f090208;
        @DimenRes
        public static final int x569 = 0x7f090209;
        @DimenRes
        public static final int x57 = 0x7f09020a;
        @DimenRes
        public static final int x570 = 0x7f09020b;
        @DimenRes
        public static final int x571 = 0x7f09020c;
        @DimenRes
        public static final int x572 = 0x7f09020d;
        @DimenRes
        public static final int x573 = 0x7f09020e;
        @DimenRes
        public static final int x574 = 0x7f09020f;
        @DimenRes
        public static final int x575 = 0x7f090210;
        @DimenRes
        public static final int x576 = 0x7f090211;
        @DimenRes
        public static final int x577 = 0x7f090212;
        @DimenRes
        public static final int x578 = 0x7f090213;
        @DimenRes
        public static final int x579 = 0x7f090214;
        @DimenRes
        public static final int x58 = 0x7f090215;
        @DimenRes
        public static final int x580 = 0x7f090216;
        @DimenRes
        public static final int x581 = 0x7f090217;
        @DimenRes
        public static final int x582 = 0x7f090218;
        @DimenRes
        public static final int x583 = 0x7f090219;
        @DimenRes
        public static final int x584 = 0x7f09021a;
        @DimenRes
        public static final int x585 = 0x7f09021b;
        @DimenRes
        public static final int x586 = 0x7f09021c;
        @DimenRes
        public static final int x587 = 0x7f09021d;
        @DimenRes
        public static final int x588 = 0x7f09021e;
        @DimenRes
        public static final int x589 = 0x7f09021f;
        @DimenRes
        public static final int x59 = 0x7f090220;
        @DimenRes
        public static final int x590 = 0x7f090221;
        @DimenRes
        public static final int x591 = 0x7f090222;
        @DimenRes
        public static final int x592 = 0x7f090223;
        @DimenRes
        public static final int x593 = 0x7f090224;
        @DimenRes
        public static final int x594 = 0x7f090225;
        @DimenRes
        public static final int x595 = 0x7f090226;
        @DimenRes
        public static final int x596 = 0x7f090227;
        @DimenRes
        public static final int x597 = 0x7f090228;
        @DimenRes
        public static final int x598 = 0x7f090229;
        @DimenRes
        public static final int x599 = 0x7f09022a;
        /**
         * x6 takes 0x7f09022b, after x599 and before x60. The run of names starting with x5, from
         * x5 through x599, therefore spans 0x7f0901bc to 0x7f09022a.
         */
        @DimenRes
        public static final int x6 = 0x7f09022b;
        @DimenRes
        public static final int x60 = 0x7f09022c;
        @DimenRes
        public static final int x600 = 0x7f09022d;
        @DimenRes
        public static final int x601 = 0x7f09022e;
        @DimenRes
        public static final int x602 = 0x7f09022f;
        @DimenRes
        public static final int x603 = 0x7f090230;
        @DimenRes
        public static final int x604 = 0x7f090231;
        @DimenRes
        public static final int x605 = 0x7f090232;
        @DimenRes
        public static final int x606 = 0x7f090233;
        @DimenRes
        public static final int x607 = 0x7f090234;
        @DimenRes
        public static final int x608 = 0x7f090235;
        @DimenRes
        public static final int x609 = 0x7f090236;
        @DimenRes
        public static final int x61 = 0x7f090237;
        @DimenRes
        public static final int x610 = 0x7f090238;
        @DimenRes
        public static final int x611 = 0x7f090239;
        @DimenRes
        public static final int x612 = 0x7f09023a;
        @DimenRes
        public static final int x613 = 0x7f09023b;
        @DimenRes
        public static final int x614 = 0x7f09023c;
        @DimenRes
        public static final int x615 = 0x7f09023d;
        @DimenRes
        public static final int x616 = 0x7f09023e;
        @DimenRes
        public static final int x617 = 0x7f09023f;
        @DimenRes
        public static final int x618 = 0x7f090240;
        @DimenRes
        public static final int x619 = 0x7f090241;
        @DimenRes
        public static final int x62 = 0x7f090242;
        @DimenRes
        public static final int x620 = 0x7f090243;
        @DimenRes
        public static final int x621 = 0x7f090244;
        @DimenRes
        public static final int x622 = 0x7f090245;
        @DimenRes
        public static final int x623 = 0x7f090246;
        @DimenRes
        public static final int x624 = 0x7f090247;
        @DimenRes
        public static final int x625 = 0x7f090248;
        @DimenRes
        public static final int x626 = 0x7f090249;
        @DimenRes
        public static final int x627 = 0x7f09024a;
        @DimenRes
        public static final int x628 = 0x7f09024b;
        @DimenRes
        public static final int x629 = 0x7f09024c;
        @DimenRes
        public static final int x63 = 0x7f09024d;
        @DimenRes
        public static final int x630 = 0x7f09024e;
        @DimenRes
        public static final int x631 = 0x7f09024f;
        @DimenRes
        public static final int x632 = 0x7f090250;
        @DimenRes
        public static final int x633 = 0x7f090251;
        @DimenRes
        public static final int x634 = 0x7f090252;
        @DimenRes
        public static final int x635 = 0x7f090253;
        @DimenRes
        public static final int x636 = 0x7f090254;
        @DimenRes
        public static final int x637 = 0x7f090255;
        @DimenRes
        public static final int x638 = 0x7f090256;
        @DimenRes
        public static final int x639 = 0x7f090257;
        @DimenRes
        public static final int x64 = 0x7f090258;
        @DimenRes
        public static final int x640 = 0x7f090259;
        @DimenRes
        public static final int x641 = 0x7f09025a;
        @DimenRes
        public static final int x642 = 0x7f09025b;
        @DimenRes
        public static final int x643 = 0x7f09025c;
        @DimenRes
        public static final int x644 = 0x7f09025d;
        @DimenRes
        public static final int x645 = 0x7f09025e;
        @DimenRes
        public static final int x646 = 0x7f09025f;
        @DimenRes
        public static final int x647 = 0x7f090260;
        @DimenRes
        public static final int x648 = 0x7f090261;
        @DimenRes
        public static final int x649 = 0x7f090262;
        @DimenRes
        public static final int x65 = 0x7f090263;
        @DimenRes
        public static final int x650 = 0x7f090264;
        @DimenRes
        public static final int x651 = 0x7f090265;
        @DimenRes
        public static final int x652 = 0x7f090266;
        @DimenRes
        public static final int x653 = 0x7f090267;
        @DimenRes
        public static final int x654 = 0x7f090268;
        @DimenRes
        public static final int x655 = 0x7f090269;
        @DimenRes
        public static final int x656 = 0x7f09026a;
        @DimenRes
        public static final int x657 = 0x7f09026b;
        @DimenRes
        public static final int x658 = 0x7f09026c;
        @DimenRes
        public static final int x659 = 0x7f09026d;
        @DimenRes
        public static final int x66 = 0x7f09026e;
        @DimenRes
        public static final int x660 = 0x7f09026f;
        @DimenRes
        public static final int x661 = 0x7f090270;
        @DimenRes
        public static final int x662 = 0x7f090271;
        @DimenRes
        public static final int x663 = 0x7f090272;
        @DimenRes
        public static final int x664 = 0x7f090273;
        @DimenRes
        public static final int x665 = 0x7f090274;
        @DimenRes
        public static final int x666 = 0x7f090275;
        @DimenRes
        public static final int x667 = 0x7f090276;
        @DimenRes
        public static final int x668 = 0x7f090277;
        @DimenRes
        public static final int x669 = 0x7f090278;
        @DimenRes
        public static final int x67 = 0x7f090279;
        @DimenRes
        public static final int x670 = 0x7f09027a;
        @DimenRes
        public static final int x671 = 0x7f09027b;
        @DimenRes
        public static final int x672 = 0x7f09027c;
        @DimenRes
        public static final int x673 = 0x7f09027d;
        @DimenRes
        public static final int x674 = 0x7f09027e;
        @DimenRes
        public static final int x675 = 0x7f09027f;
        @DimenRes
        public static final int x676 = 0x7f090280;
        @DimenRes
        public static final int x677 = 0x7f090281;
        @DimenRes
        public static final int x678 = 0x7f090282;
        @DimenRes
        public static final int x679 = 0x7f090283;
        @DimenRes
        public static final int x68 = 0x7f090284;
        @DimenRes
        public static final int x680 = 0x7f090285;
        @DimenRes
        public static final int x681 = 0x7f090286;
        @DimenRes
        public static final int x682 = 0x7f090287;
        @DimenRes
        public static final int x683 = 0x7f090288;
        @DimenRes
        public static final int x684 = 0x7f090289;
        @DimenRes
        public static final int x685 = 0x7f09028a;
        @DimenRes
        public static final int x686 = 0x7f09028b;
        @DimenRes
        public static final int x687 = 0x7f09028c;
        @DimenRes
        public static final int x688 = 0x7f09028d;
        @DimenRes
        public static final int x689 = 0x7f09028e;
        @DimenRes
        public static final int x69 = 0x7f09028f;
        @DimenRes
        public static final int x690 = 0x7f090290;
        @DimenRes
        public static final int x691 = 0x7f090291;
        @DimenRes
        public static final int x692 = 0x7f090292;
        @DimenRes
        public static final int x693 = 0x7f090293;
        @DimenRes
        public static final int x694 = 0x7f090294;
        @DimenRes
        public static final int x695 = 0x7f090295;
        @DimenRes
        public static final int x696 = 0x7f090296;
        @DimenRes
        public static final int x697 = 0x7f090297;
        @DimenRes
        public static final int x698 = 0x7f090298;
        @DimenRes
        public static final int x699 = 0x7f090299;
        /**
         * Likewise x7 sits at 0x7f09029a, between x699 at 0x7f090299 and x70 at 0x7f09029b.
         */
        @DimenRes
        public static final int x7 = 0x7f09029a;
        @DimenRes
        public static final int x70 = 0x7f09029b;
        @DimenRes
        public static final int x700 = 0x7f09029c;
        @DimenRes
        public static final int x701 = 0x7f09029d;
        @DimenRes
        public static final int x702 = 0x7f09029e;
        @DimenRes
        public static final int x703 = 0x7f09029f;
        @DimenRes
        public static final int x704 = 0x7f0902a0;
        @DimenRes
        public static final int x705 = 0x7f0902a1;
        @DimenRes
        public static final int x706 = 0x7f0902a2;
        @DimenRes
        public static final int x707 = 0x7f0902a3;
        @DimenRes
        public static final int x708 = 0x7f0902a4;
        @DimenRes
        public static final int x709 = 0x7f0902a5;
        @DimenRes
        public static final int x71 = 0x7f0902a6;
        @DimenRes
        public static final int x710 = 0x7f0902a7;
        @DimenRes
        public static final int x711 = 0x7f0902a8;
        @DimenRes
        public static final int x712 = 0x7f0902a9;
        @DimenRes
        public static final int x713 = 0x7f0902aa;
        @DimenRes
        public static final int x714 = 0x7f0902ab;
        @DimenRes
        public static final int x715 = 0x7f0902ac;
        @DimenRes
        public static final int x716 = 0x7f0902ad;
        @DimenRes
        public static final int x717 = 0x7f0902ae;
        @DimenRes
        public static final int x718 = 0x7f0902af;
        @DimenRes
        public static final int x719 = 0x7f0902b0;
        @DimenRes
        public static final int x72 = 0x7f0902b1;
        /**
         * x720 is the last three-digit name starting with x7. After it the run goes back to the
         * two-digit names x73 through x99 (0x7f0902b3 to 0x7f0902cf), because the character 2 in
         * x720 sorts before the 3 in x73.
         */
        @DimenRes
        public static final int x720 = 0x7f0902b2;
        @DimenRes
        public static final int x73 = 0x7f0902b3;
        @DimenRes
        public static final int x74 = 0x7f0902b4;
        @DimenRes
        public static final int x75 = 0x7f0902b5;
        @DimenRes
        public static final int x76 = 0x7f0902b6;
        @DimenRes
        public static final int x77 = 0x7f0902b7;
        @DimenRes
        public static final int x78 = 0x7f0902b8;
        @DimenRes
        public static final int x79 = 0x7f0902b9;
        @DimenRes
        public static final int x8 = 0x7f0902ba;
        @DimenRes
        public static final int x80 = 0x7f0902bb;
        @DimenRes
        public static final int x81 = 0x7f0902bc;
        @DimenRes
        public static final int x82 = 0x7f0902bd;
        @DimenRes
        public static final int x83 = 0x7f0902be;
        @DimenRes
        public static final int x84 = 0x7f0902bf;
        @DimenRes
        public static final int x85 = 0x7f0902c0;
        @DimenRes
        public static final int x86 = 0x7f0902c1;
        @DimenRes
        public static final int x87 = 0x7f0902c2;
        @DimenRes
        public static final int x88 = 0x7f0902c3;
        @DimenRes
        public static final int x89 = 0x7f0902c4;
        @DimenRes
        public static final int x9 = 0x7f0902c5;
        @DimenRes
        public static final int x90 = 0x7f0902c6;
        @DimenRes
        public static final int x91 = 0x7f0902c7;
        @DimenRes
        public static final int x92 = 0x7f0902c8;
        @DimenRes
        public static final int x93 = 0x7f0902c9;
        @DimenRes
        public static final int x94 = 0x7f0902ca;
        @DimenRes
        public static final int x95 = 0x7f0902cb;
        @DimenRes
        public static final int x96 = 0x7f0902cc;
        @DimenRes
        public static final int x97 = 0x7f0902cd;
        @DimenRes
        public static final int x98 = 0x7f0902ce;
        @DimenRes
        public static final int x99 = 0x7f0902cf;
        /**
         * The xx_ names begin right after x99 (0x7f0902cf), starting at 0x7f0902d0. The letter x
         * sorts after every digit, so every name of x followed by digits comes before every xx_
         * name.
         */
        @DimenRes
        public static final int xx_1 = 0x7f0902d0;
        @DimenRes
        public static final int xx_10 = 0x7f0902d1;
        /**
         * xx_100 comes before xx_1000 by the same prefix rule. The four-digit names xx_1000 to
         * xx_1009 then fill 0x7f0902d3 to 0x7f0902dc, before xx_101 at 0x7f0902dd.
         */
        @DimenRes
        public static final int xx_100 = 0x7f0902d2;
        @DimenRes
        public static final int xx_1000 = 0x7f0902d3;
        @DimenRes
        public static final int xx_1001 = 0x7f0902d4;
        @DimenRes
        public static final int xx_1002 = 0x7f0902d5;
        @DimenRes
        public static final int xx_1003 = 0x7f0902d6;
        @DimenRes
        public static final int xx_1004 = 0x7f0902d7;
        @DimenRes
        public static final int xx_1005 = 0x7f0902d8;
        @DimenRes
        public static final int xx_1006 = 0x7f0902d9;
        @DimenRes
        public static final int xx_1007 = 0x7f0902da;
        @DimenRes
        public static final int xx_1008 = 0x7f0902db;
        @DimenRes
        public static final int xx_1009 = 0x7f0902dc;
        /**
         * xx_101 at 0x7f0902dd sits between xx_1009 and xx_1010, not beside xx_100 at 0x7f0902d2.
         * Each three-digit xx_ name is followed by its ten four-digit extensions, so consecutive
         * three-digit names differ by 11 here. For example, xx_102 at 0x7f0902e8 is 0x7f0902dd
         * plus 11.
         */
        @DimenRes
        public static final int xx_101 = 0x7f0902dd;
        @DimenRes
        public static final int xx_1010 = 0x7f0902de;
        @DimenRes
        public static final int xx_1011 = 0x7f0902df;
        @DimenRes
        public static final int xx_1012 = 0x7f0902e0;
        @DimenRes
        public static final int xx_1013 = 0x7f0902e1;
        @DimenRes
        public static final int xx_1014 = 0x7f0902e2;
        @DimenRes
        public static final int xx_1015 = 0x7f0902e3;
        @DimenRes
        public static final int xx_1016 = 0x7f0902e4;
        @DimenRes
        public static final int xx_1017 = 0x7f0902e5;
        @DimenRes
        public static final int xx_1018 = 0x7f0902e6;
        @DimenRes
        public static final int xx_1019 = 0x7f0902e7;
        @DimenRes
        public static final int xx_102 = 0x7f0902e8;
        @DimenRes
        public static final int xx_1020 = 0x7f0902e9;
        @DimenRes
        public static final int xx_1021 = 0x7f0902ea;
        @DimenRes
        public static final int xx_1022 = 0x7f0902eb;
        @DimenRes
        public static final int xx_1023 = 0x7f0902ec;
        @DimenRes
        public static final int xx_1024 = 0x7f0902ed;
        @DimenRes
        public static final int xx_1025 = 0x7f0902ee;
        @DimenRes
        public static final int xx_1026 = 0x7f0902ef;
        @DimenRes
        public static final int xx_1027 = 0x7f0902f0;
        @DimenRes
        public static final int xx_1028 = 0x7f0902f1;
        @DimenRes
        public static final int xx_1029 = 0x7f0902f2;
        @DimenRes
        public static final int xx_103 = 0x7f0902f3;
        @DimenRes
        public static final int xx_1030 = 0x7f0902f4;
        @DimenRes
        public static final int xx_1031 = 0x7f0902f5;
        @DimenRes
        public static final int xx_1032 = 0x7f0902f6;
        @DimenRes
        public static final int xx_1033 = 0x7f0902f7;
        @DimenRes
        public static final int xx_1034 = 0x7f0902f8;
        @DimenRes
        public static final int xx_1035 = 0x7f0902f9;
        @DimenRes
        public static final int xx_1036 = 0x7f0902fa;
        @DimenRes
        public static final int xx_1037 = 0x7f0902fb;
        @DimenRes
        public static final int xx_1038 = 0x7f0902fc;
        @DimenRes
        public static final int xx_1039 = 0x7f0902fd;
        @DimenRes
        public static final int xx_104 = 0x7f0902fe;
        @DimenRes
        public static final int xx_1040 = 0x7f0902ff;
        @DimenRes
        public static final int xx_1041 = 0x7f090300;
        @DimenRes
        public static final int xx_1042 = 0x7f090301;
        @DimenRes
        public static final int xx_1043 = 0x7f090302;
        @DimenRes
        public static final int xx_1044 = 0x7f090303;
        @DimenRes
        public static final int xx_1045 = 0x7f090304;
        @DimenRes
        public static final int xx_1046 = 0x7f090305;
        @DimenRes
        public static final int xx_1047 = 0x7f090306;
        @DimenRes
        public static final int xx_1048 = 0x7f090307;
        @DimenRes
        public static final int xx_1049 = 0x7f090308;
        @DimenRes
        public static final int xx_105 = 0x7f090309;
        @DimenRes
        public static final int xx_1050 = 0x7f09030a;
        @DimenRes
        public static final int xx_1051 = 0x7f09030b;
        @DimenRes
        public static final int xx_1052 = 0x7f09030c;
        @DimenRes
        public static final int xx_1053 = 0x7f09030d;
        @DimenRes
        public static final int xx_1054 = 0x7f09030e;
        @DimenRes
        public static final int xx_1055 = 0x7f09030f;
        @DimenRes
        public static final int xx_1056 = 0x7f090310;
        @DimenRes
        public static final int xx_1057 = 0x7f090311;
        @DimenRes
        public static final int xx_1058 = 0x7f090312;
        @DimenRes
        public static final int xx_1059 = 0x7f090313;
        @DimenRes
        public static final int xx_106 = 0x7f090314;
        @DimenRes
        public static final int xx_1060 = 0x7f090315;
        @DimenRes
        public static final int xx_1061 = 0x7f090316;
        @DimenRes
        public static final int xx_1062 = 0x7f090317;
        @DimenRes
        public static final int xx_1063 = 0x7f090318;
        @DimenRes
        public static final int xx_1064 = 0x7f090319;
        @DimenRes
        public static final int xx_1065 = 0x7f09031a;
        @DimenRes
        public static final int xx_1066 = 0x7f09031b;
        @DimenRes
        public static final int xx_1067 = 0x7f09031c;
        @DimenRes
        public static final int xx_1068 = 0x7f09031d;
        @DimenRes
        public static final int xx_1069 = 0x7f09031e;
        /**
         * xx_107 closes the class at 0x7f09031f, one above xx_1069 at 0x7f09031e. The whole run
         * spans 0x31f − 0x1a7 + 1 = 377 ids, which matches the number of fields, so no value in
         * the range is skipped or repeated.
         */
        @DimenRes
        public static final int xx_107 = 0x7f09031f;
    }
}
