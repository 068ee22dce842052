/*
 * Holds only static final int constants, one per flag drawable, with no methods and no state, so
 * nothing has to be created or called in any order before a value can be read. The values form one
 * ascending run with no gaps, from 0x7f07099f to 0x7f070a99. That is an index rise of 0xfa = 250,
 * which gives 251 constants: 202 in the 32 set, 19 in the double-underscore group and 30
 * two-letter codes in the 48 set. Name order and number order always agree, so the class stays
 * correct only when all of it is regenerated with the resource table it mirrors.
 */
package com.lormevan.partnerapp.drawables;

/**
 * Drawable resource ID constants for the flag images.
 */
public final class ShinyFlagDrawables32And48
{
  /**
   * Each value packs three fields as 0xPPTTEEEE: package 0x7f, type 0x07 and a 16-bit entry index,
   * here 0x099f. Every following constant is exactly one higher, so the whole list is one unbroken
   * run of entries of a single resource type. Add no gaps or duplicates, since two names sharing a
   * number would refer to the same image.
   */
  public static final int   node_modules_reactnativeflags_flags_shiny_32_cf =    0x7f07099f;
  /**
   * IDs follow the sort order of the names, so the next name up gets the next number, 0x7f0709a0
   * after 0x7f07099f. Adding, removing or renaming one image shifts every later ID by one. These
   * numbers have to be regenerated as a set by the resource build rather than edited one by one.
   */
  public static final int   node_modules_reactnativeflags_flags_shiny_32_cg =    0x7f0709a0;
  /**
   * ch takes 0x7f0709a1, and 0x9a1 - 0x99f = 2, so it sits at position 2 counted from cf at
   * position 0. The same subtraction gives any 32 constant's position, which is a quick way to
   * check that no value was skipped or typed twice.
   */
  public static final int   node_modules_reactnativeflags_flags_shiny_32_ch =    0x7f0709a1;
  /**
   * These are static final int compile-time constants, so javac copies the number into every class
   * that reads them. A class compiled against an older copy of this file keeps the old number
   * until it is rebuilt, and can then show the wrong image without any error.
   */
  public static final int   node_modules_reactnativeflags_flags_shiny_32_ci =    0x7f0709a2;
  /**
   * No constant with the suffix cj appears between ci and ck, so ck takes 0x7f0709a3 directly
   * after ci at 0x7f0709a2. The numbers count the names that exist in the list, not the letters of
   * the alphabet, so a code with no image leaves no hole in the IDs.
   */
  public static final int   node_modules_reactnativeflags_flags_shiny_32_ck =    0x7f0709a3;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_cl =    0x7f0709a4;
  /**
   * Each value is a compile-time constant, so it can serve as a case label in a switch over a
   * drawable ID. Because every value here is distinct, such a switch compiles, and the compiler
   * would reject it if two labels ever shared a number.
   */
  public static final int   node_modules_reactnativeflags_flags_shiny_32_cm =    0x7f0709a5;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_cn =    0x7f0709a6;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_co =    0x7f0709a7;
  /**
   * A lookup by name, such as Resources.getIdentifier with type "drawable", has to build this
   * exact lowercase string. A name that does not match returns 0 rather than throwing, and 0 is
   * never one of the values here.
   */
  public static final int   node_modules_reactnativeflags_flags_shiny_32_cr =    0x7f0709a8;
  /**
   * cu at 0x7f0709a9 follows cr at 0x7f0709a8 directly, even though several letters lie between r
   * and u. The step is one per name that is present, never one per possible code.
   */
  public static final int   node_modules_reactnativeflags_flags_shiny_32_cu =    0x7f0709a9;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_cv =    0x7f0709aa;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_cw =    0x7f0709ab;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_cx =    0x7f0709ac;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_cy =    0x7f0709ad;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_cz =    0x7f0709ae;
  /**
   * de at 0x7f0709af is the first name that starts with d. Changing the first letter does not
   * affect the numbering: cz at 0x9ae plus one gives 0x9af.
   */
  public static final int   node_modules_reactnativeflags_flags_shiny_32_de =    0x7f0709af;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_dj =    0x7f0709b0;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_dk =    0x7f0709b1;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_dm =    0x7f0709b2;
  /**
   * The suffix do is a reserved word in Java. It is legal here only because it is part of the
   * longer identifier, and each generated name as a whole must stay a valid Java identifier for
   * the class to compile.
   */
  public static final int   node_modules_reactnativeflags_flags_shiny_32_do =    0x7f0709b3;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_dz =    0x7f0709b4;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_ec =    0x7f0709b5;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_ee =    0x7f0709b6;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_eg =    0x7f0709b7;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_eh =    0x7f0709b8;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_er =    0x7f0709b9;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_es =    0x7f0709ba;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_et =    0x7f0709bb;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_eu =    0x7f0709bc;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_fi =    0x7f0709bd;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_fj =    0x7f0709be;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_fk =    0x7f0709bf;
  /**
   * Every value begins with 0x7f, so even the largest one here, 0x7f070a99, is below
   * Integer.MAX_VALUE (0x7fffffff). The hex literals therefore fit in int without a cast and are
   * all positive, which leaves a negative int free to mean "no drawable" without clashing with any
   * constant.
   */
  public static final int   node_modules_reactnativeflags_flags_shiny_32_fm =    0x7f0709c0;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_fo =    0x7f0709c1;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_fr =    0x7f0709c2;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_ga =    0x7f0709c3;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_gb =    0x7f0709c4;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_gd =    0x7f0709c5;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_ge =    0x7f0709c6;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_gg =    0x7f0709c7;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_gh =    0x7f0709c8;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_gi =    0x7f0709c9;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_gl =    0x7f0709ca;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_gm =    0x7f0709cb;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_gn =    0x7f0709cc;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_gq =    0x7f0709cd;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_gr =    0x7f0709ce;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_gs =    0x7f0709cf;
  /**
   * gt is at 0x9d0 - 0x99f = 0x31 = 49, so it is the 50th constant of the 32 run.
   */
  public static final int   node_modules_reactnativeflags_flags_shiny_32_gt =    0x7f0709d0;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_gu =    0x7f0709d1;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_gw =    0x7f0709d2;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_gy =    0x7f0709d3;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_hk =    0x7f0709d4;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_hn =    0x7f0709d5;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_hr =    0x7f0709d6;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_ht =    0x7f0709d7;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_hu =    0x7f0709d8;
  /**
   * ic is at 0x9d9 - 0x99f = 0x3a = 58, so it is the 59th constant of the 32 run, counting cf as
   * the first.
   */
  public static final int   node_modules_reactnativeflags_flags_shiny_32_ic =    0x7f0709d9;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_id =    0x7f0709da;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_ie =    0x7f0709db;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_il =    0x7f0709dc;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_im =    0x7f0709dd;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_in =    0x7f0709de;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_iq =    0x7f0709df;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_ir =    0x7f0709e0;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_is =    0x7f0709e1;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_it =    0x7f0709e2;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_je =    0x7f0709e3;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_jm =    0x7f0709e4;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_jo =    0x7f0709e5;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_jp =    0x7f0709e6;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_ke =    0x7f0709e7;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_kg =    0x7f0709e8;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_kh =    0x7f0709e9;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_ki =    0x7f0709ea;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_km =    0x7f0709eb;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_kn =    0x7f0709ec;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_kp =    0x7f0709ed;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_kr =    0x7f0709ee;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_kw =    0x7f0709ef;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_ky =    0x7f0709f0;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_kz =    0x7f0709f1;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_la =    0x7f0709f2;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_lb =    0x7f0709f3;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_lc =    0x7f0709f4;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_li =    0x7f0709f5;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_lk =    0x7f0709f6;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_lr =    0x7f0709f7;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_ls =    0x7f0709f8;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_lt =    0x7f0709f9;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_lu =    0x7f0709fa;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_lv =    0x7f0709fb;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_ly =    0x7f0709fc;
  /**
   * ma is at 0x9fd - 0x99f = 0x5e = 94, so it is the 95th constant. Two places later the entry
   * index reaches 0x9ff, the last value before the carry into 0xa00.
   */
  public static final int   node_modules_reactnativeflags_flags_shiny_32_ma =    0x7f0709fd;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_mc =    0x7f0709fe;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_md =    0x7f0709ff;
  /**
   * The entry field carries from 0x09ff to 0x0a00 here. It is one 16-bit count, not two separate
   * bytes, so the step is still exactly one and the type field 0x07 stays unchanged.
   */
  public static final int   node_modules_reactnativeflags_flags_shiny_32_me =    0x7f070a00;
  /**
   * mf is at 0xa01 - 0x99f = 0x62 = 98. Plain subtraction across the carry still gives the right
   * position, because the entry index is one number and not two separate bytes.
   */
  public static final int   node_modules_reactnativeflags_flags_shiny_32_mf =    0x7f070a01;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_mg =    0x7f070a02;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_mh =    0x7f070a03;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_mk =    0x7f070a04;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_ml =    0x7f070a05;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_mm =    0x7f070a06;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_mn =    0x7f070a07;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_mo =    0x7f070a08;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_mp =    0x7f070a09;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_mq =    0x7f070a0a;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_mr =    0x7f070a0b;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_ms =    0x7f070a0c;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_mt =    0x7f070a0d;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_mu =    0x7f070a0e;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_mv =    0x7f070a0f;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_mw =    0x7f070a10;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_mx =    0x7f070a11;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_my =    0x7f070a12;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_mz =    0x7f070a13;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_na =    0x7f070a14;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_nc =    0x7f070a15;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_ne =    0x7f070a16;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_nf =    0x7f070a17;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_ng =    0x7f070a18;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_ni =    0x7f070a19;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_nl =    0x7f070a1a;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_no =    0x7f070a1b;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_np =    0x7f070a1c;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_nr =    0x7f070a1d;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_nu =    0x7f070a1e;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_nz =    0x7f070a1f;
  /**
   * om is at 0xa20 - 0x99f = 0x81 = 129, so it is the 130th constant of the 32 run.
   */
  public static final int   node_modules_reactnativeflags_flags_shiny_32_om =    0x7f070a20;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_pa =    0x7f070a21;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_pe =    0x7f070a22;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_pf =    0x7f070a23;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_pg =    0x7f070a24;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_ph =    0x7f070a25;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_pk =    0x7f070a26;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_pl =    0x7f070a27;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_pn =    0x7f070a28;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_pr =    0x7f070a29;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_ps =    0x7f070a2a;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_pt =    0x7f070a2b;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_pw =    0x7f070a2c;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_py =    0x7f070a2d;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_qa =    0x7f070a2e;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_ro =    0x7f070a2f;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_rs =    0x7f070a30;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_ru =    0x7f070a31;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_rw =    0x7f070a32;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_sa =    0x7f070a33;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_sb =    0x7f070a34;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_sc =    0x7f070a35;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_sd =    0x7f070a36;
  /**
   * se is at 0xa37 - 0x99f = 0x98 = 152. An image inserted anywhere before it in sort order would
   * move it to 0x7f070a38 and move every constant after it as well, including the whole 48 set.
   */
  public static final int   node_modules_reactnativeflags_flags_shiny_32_se =    0x7f070a37;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_sg =    0x7f070a38;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_sh =    0x7f070a39;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_si =    0x7f070a3a;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_sk =    0x7f070a3b;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_sl =    0x7f070a3c;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_sm =    0x7f070a3d;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_sn =    0x7f070a3e;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_so =    0x7f070a3f;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_sr =    0x7f070a40;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_ss =    0x7f070a41;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_st =    0x7f070a42;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_sv =    0x7f070a43;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_sy =    0x7f070a44;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_sz =    0x7f070a45;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_tc =    0x7f070a46;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_td =    0x7f070a47;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_tf =    0x7f070a48;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_tg =    0x7f070a49;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_th =    0x7f070a4a;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_tj =    0x7f070a4b;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_tk =    0x7f070a4c;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_tl =    0x7f070a4d;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_tm =    0x7f070a4e;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_tn =    0x7f070a4f;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_to =    0x7f070a50;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_tr =    0x7f070a51;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_tt =    0x7f070a52;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_tv =    0x7f070a53;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_tw =    0x7f070a54;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_tz =    0x7f070a55;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_ua =    0x7f070a56;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_ug =    0x7f070a57;
  /**
   * us is at 0xa58 - 0x99f = 0xb9 = 185, so it is the 186th constant of the 32 run.
   */
  public static final int   node_modules_reactnativeflags_flags_shiny_32_us =    0x7f070a58;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_uy =    0x7f070a59;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_uz =    0x7f070a5a;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_va =    0x7f070a5b;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_vc =    0x7f070a5c;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_ve =    0x7f070a5d;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_vg =    0x7f070a5e;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_vi =    0x7f070a5f;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_vn =    0x7f070a60;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_vu =    0x7f070a61;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_wf =    0x7f070a62;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_ws =    0x7f070a63;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_ye =    0x7f070a64;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_yt =    0x7f070a65;
  /**
   * za, zm and zw are the last three names of the 32 run, at 0xa66, 0xa67 and 0xa68. Any new 32
   * name sorting after zw would take 0x7f070a69, and every 48 ID would then rise by one.
   */
  public static final int   node_modules_reactnativeflags_flags_shiny_32_za =    0x7f070a66;
  public static final int   node_modules_reactnativeflags_flags_shiny_32_zm =    0x7f070a67;
  /**
   * This is the last 32 entry. From cf at 0x7f0709f to zw at 0x7f070a68 the entry index rises by
   * 0xa68 - 0x99f = 201, which matches the 202 constants in this run with no gap.
   */
  public static final int   node_modules_reactnativeflags_flags_shiny_32_zw =    0x7f070a68;
  /**
   * Names with a double underscore sort ahead of the two-letter codes because '_' (0x5f) comes
   * before 'a' (0x61) in ASCII. That is why this block opens the 48 set at 0x7f070a69, one above
   * the last 32 entry at 0x7f070a68, and why the 48 two-letter codes come after it rather than
   * first.
   */
  public static final int   node_modules_reactnativeflags_flags_shiny_48__abkhazia =    0x7f070a69;
  /**
   * basquecountry at 0x7f070a6a comes before britishantarcticterritory at 0x7f070a6b because the
   * two names first differ at their second letter, and a (0x61) comes before r (0x72). Name length
   * plays no part in the order.
   */
  public static final int   node_modules_reactnativeflags_flags_shiny_48__basquecountry =    0x7f070a6a;
  public static final int   node_modules_reactnativeflags_flags_shiny_48__britishantarcticterritory =    0x7f070a6b;
  /**
   * commonwealth at 0x7f070a6c is at position 0xa6c - 0xa69 = 3 within the double-underscore
   * group. The same subtraction from 0xa69 gives the position of any entry in that group.
   */
  public static final int   node_modules_reactnativeflags_flags_shiny_48__commonwealth =    0x7f070a6c;
  public static final int   node_modules_reactnativeflags_flags_shiny_48__england =    0x7f070a6d;
  public static final int   node_modules_reactnativeflags_flags_shiny_48__gosquared =    0x7f070a6e;
  public static final int   node_modules_reactnativeflags_flags_shiny_48__kosovo =    0x7f070a6f;
  public static final int   node_modules_reactnativeflags_flags_shiny_48__mars =    0x7f070a70;
  public static final int   node_modules_reactnativeflags_flags_shiny_48__nagornokarabakh =    0x7f070a71;
  /**
   * nato at 0x7f070a72 follows nagornokarabakh at 0x7f070a71 because the names first differ at the
   * third letter, g before t. Length would decide the order only if one name were a prefix of the
   * other.
   */
  public static final int   node_modules_reactnativeflags_flags_shiny_48__nato =    0x7f070a72;
  public static final int   node_modules_reactnativeflags_flags_shiny_48__northerncyprus =    0x7f070a73;
  public static final int   node_modules_reactnativeflags_flags_shiny_48__olympics =    0x7f070a74;
  public static final int   node_modules_reactnativeflags_flags_shiny_48__redcross =    0x7f070a75;
  public static final int   node_modules_reactnativeflags_flags_shiny_48__scotland =    0x7f070a76;
  /**
   * somaliland at 0x7f070a77 comes before southossetia at 0x7f070a78 because the names first
   * differ at the third letter, m before u.
   */
  public static final int   node_modules_reactnativeflags_flags_shiny_48__somaliland =    0x7f070a77;
  public static final int   node_modules_reactnativeflags_flags_shiny_48__southossetia =    0x7f070a78;
  /**
   * unitednations at 0x7f070a79 comes before _unknown at 0x7f070a7a because the names first differ
   * at the third letter, i before k.
   */
  public static final int   node_modules_reactnativeflags_flags_shiny_48__unitednations =    0x7f070a79;
  /**
   * This entry sits inside the alphabetical run like any other. Its ID, 0x7f070a7a, carries no
   * special value, so any fallback use of it must refer to this constant by name rather than by
   * number.
   */
  public static final int   node_modules_reactnativeflags_flags_shiny_48__unknown =    0x7f070a7a;
  /**
   * This closes the double-underscore group. It spans 0x7f070a69 to 0x7f070a7b, an index rise of
   * 0x12 = 18, giving 19 constants.
   */
  public static final int   node_modules_reactnativeflags_flags_shiny_48__wales =    0x7f070a7b;
  /**
   * The two-letter codes of the 48 set pick up directly after the last double-underscore entry:
   * 0x7f070a7b + 1 = 0x7f070a7c. The 32 set follows the same rule, so a code's 48 ID can never be
   * worked out from its 32 ID by a fixed offset. Each size has to be looked up by its own name.
   */
  public static final int   node_modules_reactnativeflags_flags_shiny_48_ad =    0x7f070a7c;
  /**
   * ae is at 0xa7d - 0xa69 = 0x14 = 20 from the start of the 48 set, so it is the 21st 48
   * constant. It is also the second two-letter code, one step after ad.
   */
  public static final int   node_modules_reactnativeflags_flags_shiny_48_ae =    0x7f070a7d;
  public static final int   node_modules_reactnativeflags_flags_shiny_48_af =    0x7f070a7e;
  public static final int   node_modules_reactnativeflags_flags_shiny_48_ag =    0x7f070a7f;
  public static final int   node_modules_reactnativeflags_flags_shiny_48_ai =    0x7f070a80;
  public static final int   node_modules_reactnativeflags_flags_shiny_48_al =    0x7f070a81;
  public static final int   node_modules_reactnativeflags_flags_shiny_48_am =    0x7f070a82;
  public static final int   node_modules_reactnativeflags_flags_shiny_48_an =    0x7f070a83;
  public static final int   node_modules_reactnativeflags_flags_shiny_48_ao =    0x7f070a84;
  /**
   * aq at 0x7f070a85 follows ao at 0x7f070a84 with no ap between them, so the missing name again
   * costs no number.
   */
  public static final int   node_modules_reactnativeflags_flags_shiny_48_aq =    0x7f070a85;
  public static final int   node_modules_reactnativeflags_flags_shiny_48_ar =    0x7f070a86;
  public static final int   node_modules_reactnativeflags_flags_shiny_48_as =    0x7f070a87;
  public static final int   node_modules_reactnativeflags_flags_shiny_48_at =    0x7f070a88;
  public static final int   node_modules_reactnativeflags_flags_shiny_48_au =    0x7f070a89;
  public static final int   node_modules_reactnativeflags_flags_shiny_48_aw =    0x7f070a8a;
  public static final int   node_modules_reactnativeflags_flags_shiny_48_ax =    0x7f070a8b;
  public static final int   node_modules_reactnativeflags_flags_shiny_48_az =    0x7f070a8c;
  /**
   * ba is at 0xa8d - 0xa7c = 0x11 = 17 from ad, so it is the 18th two-letter code of the 48 set
   * and the first one starting with b.
   */
  public static final int   node_modules_reactnativeflags_flags_shiny_48_ba =    0x7f070a8d;
  public static final int   node_modules_reactnativeflags_flags_shiny_48_bb =    0x7f070a8e;
  public static final int   node_modules_reactnativeflags_flags_shiny_48_bd =    0x7f070a8f;
  public static final int   node_modules_reactnativeflags_flags_shiny_48_be =    0x7f070a90;
  public static final int   node_modules_reactnativeflags_flags_shiny_48_bf =    0x7f070a91;
  public static final int   node_modules_reactnativeflags_flags_shiny_48_bg =    0x7f070a92;
  public static final int   node_modules_reactnativeflags_flags_shiny_48_bh =    0x7f070a93;
  public static final int   node_modules_reactnativeflags_flags_shiny_48_bi =    0x7f070a94;
  public static final int   node_modules_reactnativeflags_flags_shiny_48_bj =    0x7f070a95;
  public static final int   node_modules_reactnativeflags_flags_shiny_48_bl =    0x7f070a96;
  public static final int   node_modules_reactnativeflags_flags_shiny_48_bm =    0x7f070a97;
  /**
   * The 48 two-letter codes in this class run only from ad to bo, and the 32 run starts at cf. No
   * code therefore has a constant in both sizes here, so code that picks a size must check that
   * the matching name exists in this class.
   */
  public static final int   node_modules_reactnativeflags_flags_shiny_48_bn =    0x7f070a98;
  /**
   * This is the last constant in the class. From ad at 0x7f070a7c to bo at 0x7f070a99 the index
   * rises by 0x1d = 29, giving 30 constants. Any entry added after bo in sort order takes
   * 0x7f070a9a.
   */
  public static final int   node_modules_reactnativeflags_flags_shiny_48_bo =    0x7f070a99;
}
