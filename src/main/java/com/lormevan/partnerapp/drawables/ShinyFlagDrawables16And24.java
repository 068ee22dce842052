/*
 * Maps each flag image of the shiny 16 and shiny 24 sets to its drawable id as an int constant;
 * there are no methods and no mutable state. A caller passes a field's value to an Android call
 * that takes a drawable id, such as setImageResource. Reading the field itself loads nothing.
 * Every value shares the upper 16 bits 0x7f07 of Android's packed 0xPPTTEEEE id form and differs
 * only in the low entry index, and the two sets form one unbroken run of ids.
 */
package com.lormevan.partnerapp.drawables;

/**
 * Generated R.drawable resource identifiers, here for the flag images in the shiny 16 and
 * shiny 24 sets.
 */
public final class ShinyFlagDrawables16And24 {
  /**
   * These values are written by the Android resource build step, not by hand, and any edit here is
   * lost on the next build. They rise by exactly one in name order, so dk is 0x7f0707a9 and the
   * next name, dm, is 0x7f0707aa. Adding, removing or renaming any drawable can move every later
   * value, so code must use the field and never store or compare the raw number across builds.
   */
  public static final int node_modules_reactnativeflags_flags_shiny_16_dk=0x7f0707a9;
  /**
   * Each field is a public static final int with a constant initializer, so the Java compiler
   * copies the number into every class that reads it. A class compiled against an older copy of
   * this file keeps the old number and can show the wrong image or none at all. Everything that
   * reads these fields has to be rebuilt together with them.
   */
  public static final int node_modules_reactnativeflags_flags_shiny_16_dm=0x7f0707aa;
  /**
   * Each field is named by the full resource name, so a code that is a Java keyword, such as do
   * here or in further down, is legal as the tail of an identifier. The bare code could not be a
   * field name.
   */
  public static final int node_modules_reactnativeflags_flags_shiny_16_do=0x7f0707ab;
  /**
   * Within one set only the last two letters differ, so they alone set the order. dz sorts after
   * do because z comes after o, and takes the next id, 0x7f0707ab + 1 = 0x7f0707ac.
   */
  public static final int node_modules_reactnativeflags_flags_shiny_16_dz=0x7f0707ac;
  public static final int node_modules_reactnativeflags_flags_shiny_16_ec=0x7f0707ad;
  public static final int node_modules_reactnativeflags_flags_shiny_16_ee=0x7f0707ae;
  public static final int node_modules_reactnativeflags_flags_shiny_16_eg=0x7f0707af;
  public static final int node_modules_reactnativeflags_flags_shiny_16_eh=0x7f0707b0;
  public static final int node_modules_reactnativeflags_flags_shiny_16_er=0x7f0707b1;
  public static final int node_modules_reactnativeflags_flags_shiny_16_es=0x7f0707b2;
  public static final int node_modules_reactnativeflags_flags_shiny_16_et=0x7f0707b3;
  public static final int node_modules_reactnativeflags_flags_shiny_16_eu=0x7f0707b4;
  public static final int node_modules_reactnativeflags_flags_shiny_16_fi=0x7f0707b5;
  public static final int node_modules_reactnativeflags_flags_shiny_16_fj=0x7f0707b6;
  public static final int node_modules_reactnativeflags_flags_shiny_16_fk=0x7f0707b7;
  public static final int node_modules_reactnativeflags_flags_shiny_16_fm=0x7f0707b8;
  public static final int node_modules_reactnativeflags_flags_shiny_16_fo=0x7f0707b9;
  public static final int node_modules_reactnativeflags_flags_shiny_16_fr=0x7f0707ba;
  public static final int node_modules_reactnativeflags_flags_shiny_16_ga=0x7f0707bb;
  /**
   * Any field's id is dk's id plus the number of fields before it. Nineteen fields come before gb,
   * so 0x7f0707a9 + 0x13 = 0x7f0707bc.
   */
  public static final int node_modules_reactnativeflags_flags_shiny_16_gb=0x7f0707bc;
  public static final int node_modules_reactnativeflags_flags_shiny_16_gd=0x7f0707bd;
  public static final int node_modules_reactnativeflags_flags_shiny_16_ge=0x7f0707be;
  public static final int node_modules_reactnativeflags_flags_shiny_16_gg=0x7f0707bf;
  public static final int node_modules_reactnativeflags_flags_shiny_16_gh=0x7f0707c0;
  public static final int node_modules_reactnativeflags_flags_shiny_16_gi=0x7f0707c1;
  public static final int node_modules_reactnativeflags_flags_shiny_16_gl=0x7f0707c2;
  /**
   * Each value is a constant expression and no two fields share one, so these fields can serve as
   * case labels of one switch without a duplicate-label error.
   */
  public static final int node_modules_reactnativeflags_flags_shiny_16_gm=0x7f0707c3;
  public static final int node_modules_reactnativeflags_flags_shiny_16_gn=0x7f0707c4;
  public static final int node_modules_reactnativeflags_flags_shiny_16_gq=0x7f0707c5;
  public static final int node_modules_reactnativeflags_flags_shiny_16_gr=0x7f0707c6;
  public static final int node_modules_reactnativeflags_flags_shiny_16_gs=0x7f0707c7;
  public static final int node_modules_reactnativeflags_flags_shiny_16_gt=0x7f0707c8;
  public static final int node_modules_reactnativeflags_flags_shiny_16_gu=0x7f0707c9;
  public static final int node_modules_reactnativeflags_flags_shiny_16_gw=0x7f0707ca;
  public static final int node_modules_reactnativeflags_flags_shiny_16_gy=0x7f0707cb;
  /**
   * Logs and debuggers often print ids in decimal. dk's 0x7f0707a9 is 2131167145, and hk, 35 steps
   * on at 0x7f0707cc, is 2131167180.
   */
  public static final int node_modules_reactnativeflags_flags_shiny_16_hk=0x7f0707cc;
  public static final int node_modules_reactnativeflags_flags_shiny_16_hn=0x7f0707cd;
  public static final int node_modules_reactnativeflags_flags_shiny_16_hr=0x7f0707ce;
  public static final int node_modules_reactnativeflags_flags_shiny_16_ht=0x7f0707cf;
  public static final int node_modules_reactnativeflags_flags_shiny_16_hu=0x7f0707d0;
  public static final int node_modules_reactnativeflags_flags_shiny_16_ic=0x7f0707d1;
  /**
   * The values are positive ints because the top byte 0x7f is below 0x80, so within one build a
   * signed comparison of two ids here matches their name order.
   */
  public static final int node_modules_reactnativeflags_flags_shiny_16_id=0x7f0707d2;
  public static final int node_modules_reactnativeflags_flags_shiny_16_ie=0x7f0707d3;
  public static final int node_modules_reactnativeflags_flags_shiny_16_il=0x7f0707d4;
  public static final int node_modules_reactnativeflags_flags_shiny_16_im=0x7f0707d5;
  /**
   * The name, not the number, is what ties a field to its image. Code that builds a name at run
   * time, such as a set prefix plus a two-letter code, and resolves it through
   * Resources.getIdentifier gets 0 back when no drawable has that name. The caller must handle 0
   * rather than pass it on as an id.
   */
  public static final int node_modules_reactnativeflags_flags_shiny_16_in=0x7f0707d6;
  public static final int node_modules_reactnativeflags_flags_shiny_16_iq=0x7f0707d7;
  public static final int node_modules_reactnativeflags_flags_shiny_16_ir=0x7f0707d8;
  /**
   * A name built from an upper-case code has to be lowercased with Locale.ROOT. Under a Turkish
   * default locale, "IS".toLowerCase() yields a dotless ı, which matches no field and so no
   * drawable.
   */
  public static final int node_modules_reactnativeflags_flags_shiny_16_is=0x7f0707d9;
  public static final int node_modules_reactnativeflags_flags_shiny_16_it=0x7f0707da;
  public static final int node_modules_reactnativeflags_flags_shiny_16_je=0x7f0707db;
  public static final int node_modules_reactnativeflags_flags_shiny_16_jm=0x7f0707dc;
  public static final int node_modules_reactnativeflags_flags_shiny_16_jo=0x7f0707dd;
  /**
   * To go from a logged id back to its image, Resources.getResourceEntryName on the id returns the
   * full name. In the same build, 0x7f0707de gives
   * node_modules_reactnativeflags_flags_shiny_16_jp.
   */
  public static final int node_modules_reactnativeflags_flags_shiny_16_jp=0x7f0707de;
  public static final int node_modules_reactnativeflags_flags_shiny_16_ke=0x7f0707df;
  public static final int node_modules_reactnativeflags_flags_shiny_16_kg=0x7f0707e0;
  public static final int node_modules_reactnativeflags_flags_shiny_16_kh=0x7f0707e1;
  public static final int node_modules_reactnativeflags_flags_shiny_16_ki=0x7f0707e2;
  public static final int node_modules_reactnativeflags_flags_shiny_16_km=0x7f0707e3;
  public static final int node_modules_reactnativeflags_flags_shiny_16_kn=0x7f0707e4;
  public static final int node_modules_reactnativeflags_flags_shiny_16_kp=0x7f0707e5;
  public static final int node_modules_reactnativeflags_flags_shiny_16_kr=0x7f0707e6;
  public static final int node_modules_reactnativeflags_flags_shiny_16_kw=0x7f0707e7;
  public static final int node_modules_reactnativeflags_flags_shiny_16_ky=0x7f0707e8;
  public static final int node_modules_reactnativeflags_flags_shiny_16_kz=0x7f0707e9;
  /**
   * The first letter of the code changes here with no gap: kz at 0x7f0707e9 is followed directly
   * by la at 0x7f0707ea.
   */
  public static final int node_modules_reactnativeflags_flags_shiny_16_la=0x7f0707ea;
  public static final int node_modules_reactnativeflags_flags_shiny_16_lb=0x7f0707eb;
  public static final int node_modules_reactnativeflags_flags_shiny_16_lc=0x7f0707ec;
  public static final int node_modules_reactnativeflags_flags_shiny_16_li=0x7f0707ed;
  public static final int node_modules_reactnativeflags_flags_shiny_16_lk=0x7f0707ee;
  public static final int node_modules_reactnativeflags_flags_shiny_16_lr=0x7f0707ef;
  public static final int node_modules_reactnativeflags_flags_shiny_16_ls=0x7f0707f0;
  public static final int node_modules_reactnativeflags_flags_shiny_16_lt=0x7f0707f1;
  public static final int node_modules_reactnativeflags_flags_shiny_16_lu=0x7f0707f2;
  public static final int node_modules_reactnativeflags_flags_shiny_16_lv=0x7f0707f3;
  public static final int node_modules_reactnativeflags_flags_shiny_16_ly=0x7f0707f4;
  public static final int node_modules_reactnativeflags_flags_shiny_16_ma=0x7f0707f5;
  public static final int node_modules_reactnativeflags_flags_shiny_16_mc=0x7f0707f6;
  public static final int node_modules_reactnativeflags_flags_shiny_16_md=0x7f0707f7;
  public static final int node_modules_reactnativeflags_flags_shiny_16_me=0x7f0707f8;
  /**
   * One id covers every density variant of an image. The device's screen density picks the file
   * when the drawable is loaded, not this number.
   */
  public static final int node_modules_reactnativeflags_flags_shiny_16_mf=0x7f0707f9;
  public static final int node_modules_reactnativeflags_flags_shiny_16_mg=0x7f0707fa;
  public static final int node_modules_reactnativeflags_flags_shiny_16_mh=0x7f0707fb;
  public static final int node_modules_reactnativeflags_flags_shiny_16_mk=0x7f0707fc;
  public static final int node_modules_reactnativeflags_flags_shiny_16_ml=0x7f0707fd;
  public static final int node_modules_reactnativeflags_flags_shiny_16_mm=0x7f0707fe;
  public static final int node_modules_reactnativeflags_flags_shiny_16_mn=0x7f0707ff;
  /**
   * The step from 0x7f0707ff to 0x7f070800 is only the count carrying into the next hex digit.
   * Nothing in the numbering starts a new group here.
   */
  public static final int node_modules_reactnativeflags_flags_shiny_16_mo=0x7f070800;
  public static final int node_modules_reactnativeflags_flags_shiny_16_mp=0x7f070801;
  public static final int node_modules_reactnativeflags_flags_shiny_16_mq=0x7f070802;
  public static final int node_modules_reactnativeflags_flags_shiny_16_mr=0x7f070803;
  public static final int node_modules_reactnativeflags_flags_shiny_16_ms=0x7f070804;
  public static final int node_modules_reactnativeflags_flags_shiny_16_mt=0x7f070805;
  public static final int node_modules_reactnativeflags_flags_shiny_16_mu=0x7f070806;
  public static final int node_modules_reactnativeflags_flags_shiny_16_mv=0x7f070807;
  public static final int node_modules_reactnativeflags_flags_shiny_16_mw=0x7f070808;
  public static final int node_modules_reactnativeflags_flags_shiny_16_mx=0x7f070809;
  public static final int node_modules_reactnativeflags_flags_shiny_16_my=0x7f07080a;
  /**
   * mz closes the m group. From ma at 0x7f0707f5 to mz at 0x7f07080b is 0x16 = 22 steps, so there
   * are 23 m codes, with the carry to 0x0800 in the middle of them.
   */
  public static final int node_modules_reactnativeflags_flags_shiny_16_mz=0x7f07080b;
  public static final int node_modules_reactnativeflags_flags_shiny_16_na=0x7f07080c;
  public static final int node_modules_reactnativeflags_flags_shiny_16_nc=0x7f07080d;
  public static final int node_modules_reactnativeflags_flags_shiny_16_ne=0x7f07080e;
  public static final int node_modules_reactnativeflags_flags_shiny_16_nf=0x7f07080f;
  public static final int node_modules_reactnativeflags_flags_shiny_16_ng=0x7f070810;
  public static final int node_modules_reactnativeflags_flags_shiny_16_ni=0x7f070811;
  public static final int node_modules_reactnativeflags_flags_shiny_16_nl=0x7f070812;
  public static final int node_modules_reactnativeflags_flags_shiny_16_no=0x7f070813;
  public static final int node_modules_reactnativeflags_flags_shiny_16_np=0x7f070814;
  public static final int node_modules_reactnativeflags_flags_shiny_16_nr=0x7f070815;
  public static final int node_modules_reactnativeflags_flags_shiny_16_nu=0x7f070816;
  public static final int node_modules_reactnativeflags_flags_shiny_16_nz=0x7f070817;
  /**
   * om is the only code starting with o in this set, so the run steps from nz at 0x7f070817
   * straight to om at 0x7f070818 and then to pa.
   */
  public static final int node_modules_reactnativeflags_flags_shiny_16_om=0x7f070818;
  public static final int node_modules_reactnativeflags_flags_shiny_16_pa=0x7f070819;
  public static final int node_modules_reactnativeflags_flags_shiny_16_pe=0x7f07081a;
  public static final int node_modules_reactnativeflags_flags_shiny_16_pf=0x7f07081b;
  public static final int node_modules_reactnativeflags_flags_shiny_16_pg=0x7f07081c;
  public static final int node_modules_reactnativeflags_flags_shiny_16_ph=0x7f07081d;
  public static final int node_modules_reactnativeflags_flags_shiny_16_pk=0x7f07081e;
  public static final int node_modules_reactnativeflags_flags_shiny_16_pl=0x7f07081f;
  public static final int node_modules_reactnativeflags_flags_shiny_16_pn=0x7f070820;
  public static final int node_modules_reactnativeflags_flags_shiny_16_pr=0x7f070821;
  public static final int node_modules_reactnativeflags_flags_shiny_16_ps=0x7f070822;
  public static final int node_modules_reactnativeflags_flags_shiny_16_pt=0x7f070823;
  public static final int node_modules_reactnativeflags_flags_shiny_16_pw=0x7f070824;
  public static final int node_modules_reactnativeflags_flags_shiny_16_py=0x7f070825;
  public static final int node_modules_reactnativeflags_flags_shiny_16_qa=0x7f070826;
  /**
   * If the running app's resources do not contain an id, such as one kept from another build,
   * getDrawable throws Resources.NotFoundException instead of returning an image.
   */
  public static final int node_modules_reactnativeflags_flags_shiny_16_ro=0x7f070827;
  public static final int node_modules_reactnativeflags_flags_shiny_16_rs=0x7f070828;
  public static final int node_modules_reactnativeflags_flags_shiny_16_ru=0x7f070829;
  public static final int node_modules_reactnativeflags_flags_shiny_16_rw=0x7f07082a;
  public static final int node_modules_reactnativeflags_flags_shiny_16_sa=0x7f07082b;
  public static final int node_modules_reactnativeflags_flags_shiny_16_sb=0x7f07082c;
  public static final int node_modules_reactnativeflags_flags_shiny_16_sc=0x7f07082d;
  public static final int node_modules_reactnativeflags_flags_shiny_16_sd=0x7f07082e;
  public static final int node_modules_reactnativeflags_flags_shiny_16_se=0x7f07082f;
  public static final int node_modules_reactnativeflags_flags_shiny_16_sg=0x7f070830;
  public static final int node_modules_reactnativeflags_flags_shiny_16_sh=0x7f070831;
  public static final int node_modules_reactnativeflags_flags_shiny_16_si=0x7f070832;
  public static final int node_modules_reactnativeflags_flags_shiny_16_sk=0x7f070833;
  public static final int node_modules_reactnativeflags_flags_shiny_16_sl=0x7f070834;
  public static final int node_modules_reactnativeflags_flags_shiny_16_sm=0x7f070835;
  public static final int node_modules_reactnativeflags_flags_shiny_16_sn=0x7f070836;
  public static final int node_modules_reactnativeflags_flags_shiny_16_so=0x7f070837;
  public static final int node_modules_reactnativeflags_flags_shiny_16_sr=0x7f070838;
  public static final int node_modules_reactnativeflags_flags_shiny_16_ss=0x7f070839;
  public static final int node_modules_reactnativeflags_flags_shiny_16_st=0x7f07083a;
  /**
   * A drawable named with sw, which sorts between sv and sy, would take 0x7f07083c if added. It
   * would push sy to 0x7f07083d and sz to 0x7f07083e.
   */
  public static final int node_modules_reactnativeflags_flags_shiny_16_sv=0x7f07083b;
  public static final int node_modules_reactnativeflags_flags_shiny_16_sy=0x7f07083c;
  public static final int node_modules_reactnativeflags_flags_shiny_16_sz=0x7f07083d;
  public static final int node_modules_reactnativeflags_flags_shiny_16_tc=0x7f07083e;
  public static final int node_modules_reactnativeflags_flags_shiny_16_td=0x7f07083f;
  public static final int node_modules_reactnativeflags_flags_shiny_16_tf=0x7f070840;
  /**
   * To keep a chosen flag across builds, save the two-letter code or the full name and resolve it
   * again at run time.
   */
  public static final int node_modules_reactnativeflags_flags_shiny_16_tg=0x7f070841;
  public static final int node_modules_reactnativeflags_flags_shiny_16_th=0x7f070842;
  public static final int node_modules_reactnativeflags_flags_shiny_16_tj=0x7f070843;
  public static final int node_modules_reactnativeflags_flags_shiny_16_tk=0x7f070844;
  public static final int node_modules_reactnativeflags_flags_shiny_16_tl=0x7f070845;
  public static final int node_modules_reactnativeflags_flags_shiny_16_tm=0x7f070846;
  public static final int node_modules_reactnativeflags_flags_shiny_16_tn=0x7f070847;
  public static final int node_modules_reactnativeflags_flags_shiny_16_to=0x7f070848;
  public static final int node_modules_reactnativeflags_flags_shiny_16_tr=0x7f070849;
  public static final int node_modules_reactnativeflags_flags_shiny_16_tt=0x7f07084a;
  public static final int node_modules_reactnativeflags_flags_shiny_16_tv=0x7f07084b;
  public static final int node_modules_reactnativeflags_flags_shiny_16_tw=0x7f07084c;
  public static final int node_modules_reactnativeflags_flags_shiny_16_tz=0x7f07084d;
  public static final int node_modules_reactnativeflags_flags_shiny_16_ua=0x7f07084e;
  public static final int node_modules_reactnativeflags_flags_shiny_16_ug=0x7f07084f;
  /**
   * us sits 0xa7 = 167 steps past dk. With zw at 183 steps, 16 fields follow it, from uy to zw.
   */
  public static final int node_modules_reactnativeflags_flags_shiny_16_us=0x7f070850;
  public static final int node_modules_reactnativeflags_flags_shiny_16_uy=0x7f070851;
  public static final int node_modules_reactnativeflags_flags_shiny_16_uz=0x7f070852;
  public static final int node_modules_reactnativeflags_flags_shiny_16_va=0x7f070853;
  public static final int node_modules_reactnativeflags_flags_shiny_16_vc=0x7f070854;
  public static final int node_modules_reactnativeflags_flags_shiny_16_ve=0x7f070855;
  public static final int node_modules_reactnativeflags_flags_shiny_16_vg=0x7f070856;
  public static final int node_modules_reactnativeflags_flags_shiny_16_vi=0x7f070857;
  public static final int node_modules_reactnativeflags_flags_shiny_16_vn=0x7f070858;
  public static final int node_modules_reactnativeflags_flags_shiny_16_vu=0x7f070859;
  public static final int node_modules_reactnativeflags_flags_shiny_16_wf=0x7f07085a;
  /**
   * No code starting with x lies between ws and ye in this set, so the ids still step by exactly
   * one, from 0x7f07085b to 0x7f07085c.
   */
  public static final int node_modules_reactnativeflags_flags_shiny_16_ws=0x7f07085b;
  public static final int node_modules_reactnativeflags_flags_shiny_16_ye=0x7f07085c;
  public static final int node_modules_reactnativeflags_flags_shiny_16_yt=0x7f07085d;
  public static final int node_modules_reactnativeflags_flags_shiny_16_za=0x7f07085e;
  public static final int node_modules_reactnativeflags_flags_shiny_16_zm=0x7f07085f;
  /**
   * This is the last entry of the shiny 16 set. From dk at 0x7f0707a9 to zw at 0x7f070860 is 0xb7
   * = 183 steps, so the set holds 184 fields here, one per line with no gaps.
   */
  public static final int node_modules_reactnativeflags_flags_shiny_16_zw=0x7f070860;
  /**
   * The shiny 24 set starts right after the shiny 16 set, at 0x7f070861, one past zw at
   * 0x7f070860, because the ids run as one sequence across both sets. The names that begin with a
   * double underscore come first, since the underscore sorts before lowercase letters in the order
   * the numbers follow.
   */
  public static final int node_modules_reactnativeflags_flags_shiny_24__abkhazia=0x7f070861;
  /**
   * Multi-word names are written as one lowercase run with no separators, so a lookup must spell
   * basquecountry as it stands after the double underscore.
   */
  public static final int node_modules_reactnativeflags_flags_shiny_24__basquecountry=0x7f070862;
  public static final int node_modules_reactnativeflags_flags_shiny_24__britishantarcticterritory=0x7f070863;
  public static final int node_modules_reactnativeflags_flags_shiny_24__commonwealth=0x7f070864;
  public static final int node_modules_reactnativeflags_flags_shiny_24__england=0x7f070865;
  public static final int node_modules_reactnativeflags_flags_shiny_24__gosquared=0x7f070866;
  public static final int node_modules_reactnativeflags_flags_shiny_24__kosovo=0x7f070867;
  public static final int node_modules_reactnativeflags_flags_shiny_24__mars=0x7f070868;
  public static final int node_modules_reactnativeflags_flags_shiny_24__nagornokarabakh=0x7f070869;
  /**
   * __nagornokarabakh and __nato share the letters na, so the third letter decides the order. g
   * comes before t, which puts __nagornokarabakh at 0x7f070869 and __nato at 0x7f07086a.
   */
  public static final int node_modules_reactnativeflags_flags_shiny_24__nato=0x7f07086a;
  public static final int node_modules_reactnativeflags_flags_shiny_24__northerncyprus=0x7f07086b;
  public static final int node_modules_reactnativeflags_flags_shiny_24__olympics=0x7f07086c;
  public static final int node_modules_reactnativeflags_flags_shiny_24__redcross=0x7f07086d;
  public static final int node_modules_reactnativeflags_flags_shiny_24__scotland=0x7f07086e;
  public static final int node_modules_reactnativeflags_flags_shiny_24__somaliland=0x7f07086f;
  public static final int node_modules_reactnativeflags_flags_shiny_24__southossetia=0x7f070870;
  public static final int node_modules_reactnativeflags_flags_shiny_24__unitednations=0x7f070871;
  /**
   * Names in this group keep both underscores after the size, so a lookup by name has to spell
   * __unknown, not _unknown or unknown.
   */
  public static final int node_modules_reactnativeflags_flags_shiny_24__unknown=0x7f070872;
  public static final int node_modules_reactnativeflags_flags_shiny_24__wales=0x7f070873;
  /**
   * The two-letter entries of the shiny 24 set begin here, right after __wales at 0x7f070873, so
   * ad is 0x7f070874. Inserting another underscore-prefixed image would push ad and every entry
   * after it up by one.
   */
  public static final int node_modules_reactnativeflags_flags_shiny_24_ad=0x7f070874;
  /**
   * Ids do not line up between the two sets: no fixed offset turns a shiny 16 id into the shiny 24
   * id for the same code. The shiny 16 fields here start at dk, while the shiny 24 codes start at
   * ad. To switch sizes, build the other name and resolve it.
   */
  public static final int node_modules_reactnativeflags_flags_shiny_24_ae=0x7f070875;
  public static final int node_modules_reactnativeflags_flags_shiny_24_af=0x7f070876;
  public static final int node_modules_reactnativeflags_flags_shiny_24_ag=0x7f070877;
  public static final int node_modules_reactnativeflags_flags_shiny_24_ai=0x7f070878;
  public static final int node_modules_reactnativeflags_flags_shiny_24_al=0x7f070879;
  public static final int node_modules_reactnativeflags_flags_shiny_24_am=0x7f07087a;
  public static final int node_modules_reactnativeflags_flags_shiny_24_an=0x7f07087b;
  public static final int node_modules_reactnativeflags_flags_shiny_24_ao=0x7f07087c;
  public static final int node_modules_reactnativeflags_flags_shiny_24_aq=0x7f07087d;
  public static final int node_modules_reactnativeflags_flags_shiny_24_ar=0x7f07087e;
  public static final int node_modules_reactnativeflags_flags_shiny_24_as=0x7f07087f;
  /**
   * Places in the two-letter group count from ad: 0x0880 - 0x0874 = 0xc = 12, so at is the 13th
   * code, after the 19 underscore names.
   */
  public static final int node_modules_reactnativeflags_flags_shiny_24_at=0x7f070880;
  public static final int node_modules_reactnativeflags_flags_shiny_24_au=0x7f070881;
  public static final int node_modules_reactnativeflags_flags_shiny_24_aw=0x7f070882;
  public static final int node_modules_reactnativeflags_flags_shiny_24_ax=0x7f070883;
  public static final int node_modules_reactnativeflags_flags_shiny_24_az=0x7f070884;
  /**
   * The shiny 24 prefix differs from the shiny 16 one only in the size digits, and 1 sorts before
   * 2. So every shiny 16 field takes a lower id than any shiny 24 field.
   */
  public static final int node_modules_reactnativeflags_flags_shiny_24_ba=0x7f070885;
  public static final int node_modules_reactnativeflags_flags_shiny_24_bb=0x7f070886;
  public static final int node_modules_reactnativeflags_flags_shiny_24_bd=0x7f070887;
  public static final int node_modules_reactnativeflags_flags_shiny_24_be=0x7f070888;
  public static final int node_modules_reactnativeflags_flags_shiny_24_bf=0x7f070889;
  public static final int node_modules_reactnativeflags_flags_shiny_24_bg=0x7f07088a;
  public static final int node_modules_reactnativeflags_flags_shiny_24_bh=0x7f07088b;
  public static final int node_modules_reactnativeflags_flags_shiny_24_bi=0x7f07088c;
  public static final int node_modules_reactnativeflags_flags_shiny_24_bj=0x7f07088d;
  public static final int node_modules_reactnativeflags_flags_shiny_24_bl=0x7f07088e;
  public static final int node_modules_reactnativeflags_flags_shiny_24_bm=0x7f07088f;
  public static final int node_modules_reactnativeflags_flags_shiny_24_bn=0x7f070890;
  public static final int node_modules_reactnativeflags_flags_shiny_24_bo=0x7f070891;
  public static final int node_modules_reactnativeflags_flags_shiny_24_br=0x7f070892;
  public static final int node_modules_reactnativeflags_flags_shiny_24_bs=0x7f070893;
  /**
   * bt, bw, by and bz keep their name order here just as codes do in the shiny 16 set: the ids
   * rise by one from 0x7f070894 to 0x7f070897.
   */
  public static final int node_modules_reactnativeflags_flags_shiny_24_bt=0x7f070894;
  public static final int node_modules_reactnativeflags_flags_shiny_24_bw=0x7f070895;
  public static final int node_modules_reactnativeflags_flags_shiny_24_by=0x7f070896;
  public static final int node_modules_reactnativeflags_flags_shiny_24_bz=0x7f070897;
  /**
   * From ca to cn the ids rise by one per field. ca is 0x7f070898, and cn, 10 fields later, is
   * 0x7f0708a2.
   */
  public static final int node_modules_reactnativeflags_flags_shiny_24_ca=0x7f070898;
  public static final int node_modules_reactnativeflags_flags_shiny_24_cc=0x7f070899;
  public static final int node_modules_reactnativeflags_flags_shiny_24_cd=0x7f07089a;
  public static final int node_modules_reactnativeflags_flags_shiny_24_cf=0x7f07089b;
  public static final int node_modules_reactnativeflags_flags_shiny_24_cg=0x7f07089c;
  public static final int node_modules_reactnativeflags_flags_shiny_24_ch=0x7f07089d;
  /**
   * These ids need all 32 bits of an int. Storing one in a short or a char would drop the upper
   * 0x7f07 and leave a number that names no drawable.
   */
  public static final int node_modules_reactnativeflags_flags_shiny_24_ci=0x7f07089e;
  public static final int node_modules_reactnativeflags_flags_shiny_24_ck=0x7f07089f;
  public static final int node_modules_reactnativeflags_flags_shiny_24_cl=0x7f0708a0;
  public static final int node_modules_reactnativeflags_flags_shiny_24_cm=0x7f0708a1;
  public static final int node_modules_reactnativeflags_flags_shiny_24_cn=0x7f0708a2;
  /**
   * This is the last field of the class. From __abkhazia at 0x7f070861 to co at 0x7f0708a3 is 0x42
   * = 66 steps, so the shiny 24 set holds 67 fields here: 19 underscore-prefixed names followed by
   * 48 two-letter codes.
   */
  public static final int node_modules_reactnativeflags_flags_shiny_24_co=0x7f0708a3;
}
