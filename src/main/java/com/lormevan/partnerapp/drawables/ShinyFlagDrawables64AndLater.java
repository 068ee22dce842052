/*
 * Binds 265 drawable names to compile-time int IDs, one for each entry from 0x7f070b96 through
 * 0x7f070c9e, with no gap and no repeat. No code runs here: the class holds no mutable state,
 * declares no methods and cannot be instantiated, so there is no call order to respect. Callers
 * only read a field and pass its number on to whatever resolves drawables. The one relation
 * between fields is numeric: each value is exactly one more than the value declared just before
 * it.
 */
package com.lormevan.partnerapp.drawables;

/**
 * Holds one int constant per drawable resource. Every value uses the Android resource ID layout
 * 0xPPTTEEEE: package byte 0x7f, which is the application's own package, then type byte 0x07,
 * which is shared by every field here, then a 16-bit entry index. Because each field is a static
 * final int with a literal initializer, Java inlines the number into every class that reads it. If
 * a value here changes and a caller is not recompiled, that caller keeps the old number and
 * resolves to a different drawable or to none.
 */
public final class ShinyFlagDrawables64AndLater {
    /**
     * Worked example: 0x7f070b96 is package 0x7f, type 0x07, entry 0x0b96, which is entry 2966.
     * Entry indices rise by exactly one per field, in ascending name order. So 0x7f070b97 on the
     * next line is entry 2967.
     */
    public static final int node_modules_reactnativeflags_flags_shiny_64_bg=0x7f070b96;
    public static final int node_modules_reactnativeflags_flags_shiny_64_bh=0x7f070b97;
    public static final int node_modules_reactnativeflags_flags_shiny_64_bi=0x7f070b98;
    public static final int node_modules_reactnativeflags_flags_shiny_64_bj=0x7f070b99;
    /**
     * No field here ends in _bk, yet bl takes 0x7f070b9a straight after bj's 0x7f070b99. A name
     * that does not exist takes no entry, so holes in the name list never become holes in the
     * numbering, and a value cannot be worked out from a name alone.
     */
    public static final int node_modules_reactnativeflags_flags_shiny_64_bl=0x7f070b9a;
    public static final int node_modules_reactnativeflags_flags_shiny_64_bm=0x7f070b9b;
    public static final int node_modules_reactnativeflags_flags_shiny_64_bn=0x7f070b9c;
    public static final int node_modules_reactnativeflags_flags_shiny_64_bo=0x7f070b9d;
    /**
     * Entries stay in strict name order with no gaps. A drawable added with a name that sorts
     * before this one would move every later field up by one, so no code should store or compare
     * these literals directly, for example in saved data or switch tables that outlive a build.
     */
    public static final int node_modules_reactnativeflags_flags_shiny_64_br=0x7f070b9e;
    /**
     * Every value is a positive int because the top byte 0x7f leaves the sign bit clear; the
     * largest, 0x7f070c9e, is 2131168414 in decimal. Signed comparisons of these IDs therefore
     * order them the same way as their entry indices.
     */
    public static final int node_modules_reactnativeflags_flags_shiny_64_bs=0x7f070b9f;
    public static final int node_modules_reactnativeflags_flags_shiny_64_bt=0x7f070ba0;
    public static final int node_modules_reactnativeflags_flags_shiny_64_bw=0x7f070ba1;
    public static final int node_modules_reactnativeflags_flags_shiny_64_by=0x7f070ba2;
    public static final int node_modules_reactnativeflags_flags_shiny_64_bz=0x7f070ba3;
    /**
     * Any value splits back into its parts with shifts and masks: id >>> 24 gives 0x7f, (id >>>
     * 16) & 0xff gives 0x07, and id & 0xffff gives the entry. For this field 0x7f070ba4 & 0xffff
     * is 0x0ba4, entry 2980, fourteen above the first field's 2966.
     */
    public static final int node_modules_reactnativeflags_flags_shiny_64_ca=0x7f070ba4;
    public static final int node_modules_reactnativeflags_flags_shiny_64_cc=0x7f070ba5;
    public static final int node_modules_reactnativeflags_flags_shiny_64_cd=0x7f070ba6;
    public static final int node_modules_reactnativeflags_flags_shiny_64_cf=0x7f070ba7;
    public static final int node_modules_reactnativeflags_flags_shiny_64_cg=0x7f070ba8;
    public static final int node_modules_reactnativeflags_flags_shiny_64_ch=0x7f070ba9;
    public static final int node_modules_reactnativeflags_flags_shiny_64_ci=0x7f070baa;
    public static final int node_modules_reactnativeflags_flags_shiny_64_ck=0x7f070bab;
    public static final int node_modules_reactnativeflags_flags_shiny_64_cl=0x7f070bac;
    public static final int node_modules_reactnativeflags_flags_shiny_64_cm=0x7f070bad;
    public static final int node_modules_reactnativeflags_flags_shiny_64_cn=0x7f070bae;
    public static final int node_modules_reactnativeflags_flags_shiny_64_co=0x7f070baf;
    public static final int node_modules_reactnativeflags_flags_shiny_64_cr=0x7f070bb0;
    public static final int node_modules_reactnativeflags_flags_shiny_64_cu=0x7f070bb1;
    public static final int node_modules_reactnativeflags_flags_shiny_64_cv=0x7f070bb2;
    public static final int node_modules_reactnativeflags_flags_shiny_64_cw=0x7f070bb3;
    public static final int node_modules_reactnativeflags_flags_shiny_64_cx=0x7f070bb4;
    public static final int node_modules_reactnativeflags_flags_shiny_64_cy=0x7f070bb5;
    public static final int node_modules_reactnativeflags_flags_shiny_64_cz=0x7f070bb6;
    public static final int node_modules_reactnativeflags_flags_shiny_64_de=0x7f070bb7;
    public static final int node_modules_reactnativeflags_flags_shiny_64_dj=0x7f070bb8;
    public static final int node_modules_reactnativeflags_flags_shiny_64_dk=0x7f070bb9;
    public static final int node_modules_reactnativeflags_flags_shiny_64_dm=0x7f070bba;
    /**
     * The suffix do is a Java keyword only as a token by itself; inside this longer identifier it
     * is ordinary text, so the field compiles like its neighbours and needs no special handling
     * where it is referenced.
     */
    public static final int node_modules_reactnativeflags_flags_shiny_64_do=0x7f070bbb;
    public static final int node_modules_reactnativeflags_flags_shiny_64_dz=0x7f070bbc;
    public static final int node_modules_reactnativeflags_flags_shiny_64_ec=0x7f070bbd;
    public static final int node_modules_reactnativeflags_flags_shiny_64_ee=0x7f070bbe;
    public static final int node_modules_reactnativeflags_flags_shiny_64_eg=0x7f070bbf;
    public static final int node_modules_reactnativeflags_flags_shiny_64_eh=0x7f070bc0;
    public static final int node_modules_reactnativeflags_flags_shiny_64_er=0x7f070bc1;
    public static final int node_modules_reactnativeflags_flags_shiny_64_es=0x7f070bc2;
    public static final int node_modules_reactnativeflags_flags_shiny_64_et=0x7f070bc3;
    public static final int node_modules_reactnativeflags_flags_shiny_64_eu=0x7f070bc4;
    /**
     * A field's zero-based position in the class equals its entry minus 2966. Here 0x0bc5 is 3013,
     * so this field sits 47 places after the first one. The formula holds only while the numbering
     * stays gapless and starts at 0x0b96.
     */
    public static final int node_modules_reactnativeflags_flags_shiny_64_fi=0x7f070bc5;
    public static final int node_modules_reactnativeflags_flags_shiny_64_fj=0x7f070bc6;
    public static final int node_modules_reactnativeflags_flags_shiny_64_fk=0x7f070bc7;
    public static final int node_modules_reactnativeflags_flags_shiny_64_fm=0x7f070bc8;
    public static final int node_modules_reactnativeflags_flags_shiny_64_fo=0x7f070bc9;
    public static final int node_modules_reactnativeflags_flags_shiny_64_fr=0x7f070bca;
    public static final int node_modules_reactnativeflags_flags_shiny_64_ga=0x7f070bcb;
    public static final int node_modules_reactnativeflags_flags_shiny_64_gb=0x7f070bcc;
    public static final int node_modules_reactnativeflags_flags_shiny_64_gd=0x7f070bcd;
    public static final int node_modules_reactnativeflags_flags_shiny_64_ge=0x7f070bce;
    public static final int node_modules_reactnativeflags_flags_shiny_64_gg=0x7f070bcf;
    public static final int node_modules_reactnativeflags_flags_shiny_64_gh=0x7f070bd0;
    public static final int node_modules_reactnativeflags_flags_shiny_64_gi=0x7f070bd1;
    public static final int node_modules_reactnativeflags_flags_shiny_64_gl=0x7f070bd2;
    public static final int node_modules_reactnativeflags_flags_shiny_64_gm=0x7f070bd3;
    public static final int node_modules_reactnativeflags_flags_shiny_64_gn=0x7f070bd4;
    public static final int node_modules_reactnativeflags_flags_shiny_64_gq=0x7f070bd5;
    public static final int node_modules_reactnativeflags_flags_shiny_64_gr=0x7f070bd6;
    public static final int node_modules_reactnativeflags_flags_shiny_64_gs=0x7f070bd7;
    public static final int node_modules_reactnativeflags_flags_shiny_64_gt=0x7f070bd8;
    public static final int node_modules_reactnativeflags_flags_shiny_64_gu=0x7f070bd9;
    public static final int node_modules_reactnativeflags_flags_shiny_64_gw=0x7f070bda;
    public static final int node_modules_reactnativeflags_flags_shiny_64_gy=0x7f070bdb;
    public static final int node_modules_reactnativeflags_flags_shiny_64_hk=0x7f070bdc;
    public static final int node_modules_reactnativeflags_flags_shiny_64_hn=0x7f070bdd;
    public static final int node_modules_reactnativeflags_flags_shiny_64_hr=0x7f070bde;
    public static final int node_modules_reactnativeflags_flags_shiny_64_ht=0x7f070bdf;
    public static final int node_modules_reactnativeflags_flags_shiny_64_hu=0x7f070be0;
    /**
     * No value in this class is 0, since each carries 0x7f in its top byte. A caller that ends up
     * holding 0 where a drawable ID was expected did not get that number from any field here.
     */
    public static final int node_modules_reactnativeflags_flags_shiny_64_ic=0x7f070be1;
    public static final int node_modules_reactnativeflags_flags_shiny_64_id=0x7f070be2;
    public static final int node_modules_reactnativeflags_flags_shiny_64_ie=0x7f070be3;
    public static final int node_modules_reactnativeflags_flags_shiny_64_il=0x7f070be4;
    public static final int node_modules_reactnativeflags_flags_shiny_64_im=0x7f070be5;
    public static final int node_modules_reactnativeflags_flags_shiny_64_in=0x7f070be6;
    public static final int node_modules_reactnativeflags_flags_shiny_64_iq=0x7f070be7;
    public static final int node_modules_reactnativeflags_flags_shiny_64_ir=0x7f070be8;
    public static final int node_modules_reactnativeflags_flags_shiny_64_is=0x7f070be9;
    public static final int node_modules_reactnativeflags_flags_shiny_64_it=0x7f070bea;
    public static final int node_modules_reactnativeflags_flags_shiny_64_je=0x7f070beb;
    public static final int node_modules_reactnativeflags_flags_shiny_64_jm=0x7f070bec;
    public static final int node_modules_reactnativeflags_flags_shiny_64_jo=0x7f070bed;
    public static final int node_modules_reactnativeflags_flags_shiny_64_jp=0x7f070bee;
    /**
     * All values are distinct compile-time constants, so any of them may appear together as case
     * labels in one switch without a duplicate-label compile error, and they can serve as map keys
     * with no collisions.
     */
    public static final int node_modules_reactnativeflags_flags_shiny_64_ke=0x7f070bef;
    public static final int node_modules_reactnativeflags_flags_shiny_64_kg=0x7f070bf0;
    public static final int node_modules_reactnativeflags_flags_shiny_64_kh=0x7f070bf1;
    public static final int node_modules_reactnativeflags_flags_shiny_64_ki=0x7f070bf2;
    public static final int node_modules_reactnativeflags_flags_shiny_64_km=0x7f070bf3;
    public static final int node_modules_reactnativeflags_flags_shiny_64_kn=0x7f070bf4;
    public static final int node_modules_reactnativeflags_flags_shiny_64_kp=0x7f070bf5;
    /**
     * The fields are public, so any class can read them, and final, so none can be reassigned; an
     * attempt to write one fails at compile time rather than at run time.
     */
    public static final int node_modules_reactnativeflags_flags_shiny_64_kr=0x7f070bf6;
    public static final int node_modules_reactnativeflags_flags_shiny_64_kw=0x7f070bf7;
    public static final int node_modules_reactnativeflags_flags_shiny_64_ky=0x7f070bf8;
    public static final int node_modules_reactnativeflags_flags_shiny_64_kz=0x7f070bf9;
    public static final int node_modules_reactnativeflags_flags_shiny_64_la=0x7f070bfa;
    public static final int node_modules_reactnativeflags_flags_shiny_64_lb=0x7f070bfb;
    public static final int node_modules_reactnativeflags_flags_shiny_64_lc=0x7f070bfc;
    public static final int node_modules_reactnativeflags_flags_shiny_64_li=0x7f070bfd;
    public static final int node_modules_reactnativeflags_flags_shiny_64_lk=0x7f070bfe;
    public static final int node_modules_reactnativeflags_flags_shiny_64_lr=0x7f070bff;
    /**
     * The entry rolls from 0x0bff on the line above to 0x0c00 here, 3071 to 3072. The carry stays
     * inside the low 16 bits, so the package and type bytes are untouched and the step is still
     * exactly one.
     */
    public static final int node_modules_reactnativeflags_flags_shiny_64_ls=0x7f070c00;
    public static final int node_modules_reactnativeflags_flags_shiny_64_lt=0x7f070c01;
    public static final int node_modules_reactnativeflags_flags_shiny_64_lu=0x7f070c02;
    public static final int node_modules_reactnativeflags_flags_shiny_64_lv=0x7f070c03;
    public static final int node_modules_reactnativeflags_flags_shiny_64_ly=0x7f070c04;
    public static final int node_modules_reactnativeflags_flags_shiny_64_ma=0x7f070c05;
    public static final int node_modules_reactnativeflags_flags_shiny_64_mc=0x7f070c06;
    public static final int node_modules_reactnativeflags_flags_shiny_64_md=0x7f070c07;
    public static final int node_modules_reactnativeflags_flags_shiny_64_me=0x7f070c08;
    public static final int node_modules_reactnativeflags_flags_shiny_64_mf=0x7f070c09;
    public static final int node_modules_reactnativeflags_flags_shiny_64_mg=0x7f070c0a;
    public static final int node_modules_reactnativeflags_flags_shiny_64_mh=0x7f070c0b;
    public static final int node_modules_reactnativeflags_flags_shiny_64_mk=0x7f070c0c;
    public static final int node_modules_reactnativeflags_flags_shiny_64_ml=0x7f070c0d;
    public static final int node_modules_reactnativeflags_flags_shiny_64_mm=0x7f070c0e;
    public static final int node_modules_reactnativeflags_flags_shiny_64_mn=0x7f070c0f;
    public static final int node_modules_reactnativeflags_flags_shiny_64_mo=0x7f070c10;
    public static final int node_modules_reactnativeflags_flags_shiny_64_mp=0x7f070c11;
    public static final int node_modules_reactnativeflags_flags_shiny_64_mq=0x7f070c12;
    public static final int node_modules_reactnativeflags_flags_shiny_64_mr=0x7f070c13;
    public static final int node_modules_reactnativeflags_flags_shiny_64_ms=0x7f070c14;
    public static final int node_modules_reactnativeflags_flags_shiny_64_mt=0x7f070c15;
    public static final int node_modules_reactnativeflags_flags_shiny_64_mu=0x7f070c16;
    public static final int node_modules_reactnativeflags_flags_shiny_64_mv=0x7f070c17;
    public static final int node_modules_reactnativeflags_flags_shiny_64_mw=0x7f070c18;
    /**
     * Because reads of these fields are replaced by their values at compile time, a caller does
     * not trigger initialization of this class just by using one, and the class has no static
     * initializer that could run anyway.
     */
    public static final int node_modules_reactnativeflags_flags_shiny_64_mx=0x7f070c19;
    public static final int node_modules_reactnativeflags_flags_shiny_64_my=0x7f070c1a;
    public static final int node_modules_reactnativeflags_flags_shiny_64_mz=0x7f070c1b;
    public static final int node_modules_reactnativeflags_flags_shiny_64_na=0x7f070c1c;
    public static final int node_modules_reactnativeflags_flags_shiny_64_nc=0x7f070c1d;
    public static final int node_modules_reactnativeflags_flags_shiny_64_ne=0x7f070c1e;
    public static final int node_modules_reactnativeflags_flags_shiny_64_nf=0x7f070c1f;
    /**
     * Decimal view of a mid-run value: 0x7f070c20 is 2131168288, and its entry 0x0c20 is 3104. The
     * difference, 2131165184 or 0x7f070000, is the same for every field in the class.
     */
    public static final int node_modules_reactnativeflags_flags_shiny_64_ng=0x7f070c20;
    public static final int node_modules_reactnativeflags_flags_shiny_64_ni=0x7f070c21;
    public static final int node_modules_reactnativeflags_flags_shiny_64_nl=0x7f070c22;
    public static final int node_modules_reactnativeflags_flags_shiny_64_no=0x7f070c23;
    public static final int node_modules_reactnativeflags_flags_shiny_64_np=0x7f070c24;
    public static final int node_modules_reactnativeflags_flags_shiny_64_nr=0x7f070c25;
    public static final int node_modules_reactnativeflags_flags_shiny_64_nu=0x7f070c26;
    public static final int node_modules_reactnativeflags_flags_shiny_64_nz=0x7f070c27;
    public static final int node_modules_reactnativeflags_flags_shiny_64_om=0x7f070c28;
    public static final int node_modules_reactnativeflags_flags_shiny_64_pa=0x7f070c29;
    public static final int node_modules_reactnativeflags_flags_shiny_64_pe=0x7f070c2a;
    public static final int node_modules_reactnativeflags_flags_shiny_64_pf=0x7f070c2b;
    public static final int node_modules_reactnativeflags_flags_shiny_64_pg=0x7f070c2c;
    public static final int node_modules_reactnativeflags_flags_shiny_64_ph=0x7f070c2d;
    public static final int node_modules_reactnativeflags_flags_shiny_64_pk=0x7f070c2e;
    public static final int node_modules_reactnativeflags_flags_shiny_64_pl=0x7f070c2f;
    public static final int node_modules_reactnativeflags_flags_shiny_64_pn=0x7f070c30;
    public static final int node_modules_reactnativeflags_flags_shiny_64_pr=0x7f070c31;
    public static final int node_modules_reactnativeflags_flags_shiny_64_ps=0x7f070c32;
    public static final int node_modules_reactnativeflags_flags_shiny_64_pt=0x7f070c33;
    public static final int node_modules_reactnativeflags_flags_shiny_64_pw=0x7f070c34;
    public static final int node_modules_reactnativeflags_flags_shiny_64_py=0x7f070c35;
    public static final int node_modules_reactnativeflags_flags_shiny_64_qa=0x7f070c36;
    /**
     * The entry half holds 16 bits, so entries can go up to 0xffff, which is 65535. This field's
     * entry 0x0c37 is 3127 and the highest in the class is 3230, far below that ceiling, so the
     * numbering is nowhere near spilling into the type byte.
     */
    public static final int node_modules_reactnativeflags_flags_shiny_64_ro=0x7f070c37;
    public static final int node_modules_reactnativeflags_flags_shiny_64_rs=0x7f070c38;
    public static final int node_modules_reactnativeflags_flags_shiny_64_ru=0x7f070c39;
    public static final int node_modules_reactnativeflags_flags_shiny_64_rw=0x7f070c3a;
    public static final int node_modules_reactnativeflags_flags_shiny_64_sa=0x7f070c3b;
    public static final int node_modules_reactnativeflags_flags_shiny_64_sb=0x7f070c3c;
    public static final int node_modules_reactnativeflags_flags_shiny_64_sc=0x7f070c3d;
    public static final int node_modules_reactnativeflags_flags_shiny_64_sd=0x7f070c3e;
    public static final int node_modules_reactnativeflags_flags_shiny_64_se=0x7f070c3f;
    public static final int node_modules_reactnativeflags_flags_shiny_64_sg=0x7f070c40;
    public static final int node_modules_reactnativeflags_flags_shiny_64_sh=0x7f070c41;
    public static final int node_modules_reactnativeflags_flags_shiny_64_si=0x7f070c42;
    public static final int node_modules_reactnativeflags_flags_shiny_64_sk=0x7f070c43;
    public static final int node_modules_reactnativeflags_flags_shiny_64_sl=0x7f070c44;
    public static final int node_modules_reactnativeflags_flags_shiny_64_sm=0x7f070c45;
    public static final int node_modules_reactnativeflags_flags_shiny_64_sn=0x7f070c46;
    /**
     * A two-letter suffix is matched exactly, and case matters in Java identifiers, so a name
     * ending in _SO would be a different identifier from this one and has no field here.
     */
    public static final int node_modules_reactnativeflags_flags_shiny_64_so=0x7f070c47;
    public static final int node_modules_reactnativeflags_flags_shiny_64_sr=0x7f070c48;
    public static final int node_modules_reactnativeflags_flags_shiny_64_ss=0x7f070c49;
    public static final int node_modules_reactnativeflags_flags_shiny_64_st=0x7f070c4a;
    public static final int node_modules_reactnativeflags_flags_shiny_64_sv=0x7f070c4b;
    public static final int node_modules_reactnativeflags_flags_shiny_64_sy=0x7f070c4c;
    public static final int node_modules_reactnativeflags_flags_shiny_64_sz=0x7f070c4d;
    /**
     * The middle byte is 0x07 in every field, from the first to the last. A number such as
     * 0x7f080c4e differs from this field's 0x7f070c4e only in that byte, so it belongs to another
     * resource type and matches no field here even though its low 16 bits do.
     */
    public static final int node_modules_reactnativeflags_flags_shiny_64_tc=0x7f070c4e;
    public static final int node_modules_reactnativeflags_flags_shiny_64_td=0x7f070c4f;
    public static final int node_modules_reactnativeflags_flags_shiny_64_tf=0x7f070c50;
    public static final int node_modules_reactnativeflags_flags_shiny_64_tg=0x7f070c51;
    public static final int node_modules_reactnativeflags_flags_shiny_64_th=0x7f070c52;
    public static final int node_modules_reactnativeflags_flags_shiny_64_tj=0x7f070c53;
    public static final int node_modules_reactnativeflags_flags_shiny_64_tk=0x7f070c54;
    public static final int node_modules_reactnativeflags_flags_shiny_64_tl=0x7f070c55;
    public static final int node_modules_reactnativeflags_flags_shiny_64_tm=0x7f070c56;
    public static final int node_modules_reactnativeflags_flags_shiny_64_tn=0x7f070c57;
    public static final int node_modules_reactnativeflags_flags_shiny_64_to=0x7f070c58;
    public static final int node_modules_reactnativeflags_flags_shiny_64_tr=0x7f070c59;
    public static final int node_modules_reactnativeflags_flags_shiny_64_tt=0x7f070c5a;
    public static final int node_modules_reactnativeflags_flags_shiny_64_tv=0x7f070c5b;
    public static final int node_modules_reactnativeflags_flags_shiny_64_tw=0x7f070c5c;
    public static final int node_modules_reactnativeflags_flags_shiny_64_tz=0x7f070c5d;
    public static final int node_modules_reactnativeflags_flags_shiny_64_ua=0x7f070c5e;
    public static final int node_modules_reactnativeflags_flags_shiny_64_ug=0x7f070c5f;
    /**
     * Counting from the end works too: the last entry 0x0c9e is 3230 and this field's 0x0c60 is
     * 3168, so exactly 62 fields follow this one.
     */
    public static final int node_modules_reactnativeflags_flags_shiny_64_us=0x7f070c60;
    public static final int node_modules_reactnativeflags_flags_shiny_64_uy=0x7f070c61;
    public static final int node_modules_reactnativeflags_flags_shiny_64_uz=0x7f070c62;
    public static final int node_modules_reactnativeflags_flags_shiny_64_va=0x7f070c63;
    public static final int node_modules_reactnativeflags_flags_shiny_64_vc=0x7f070c64;
    public static final int node_modules_reactnativeflags_flags_shiny_64_ve=0x7f070c65;
    public static final int node_modules_reactnativeflags_flags_shiny_64_vg=0x7f070c66;
    public static final int node_modules_reactnativeflags_flags_shiny_64_vi=0x7f070c67;
    public static final int node_modules_reactnativeflags_flags_shiny_64_vn=0x7f070c68;
    public static final int node_modules_reactnativeflags_flags_shiny_64_vu=0x7f070c69;
    public static final int node_modules_reactnativeflags_flags_shiny_64_wf=0x7f070c6a;
    public static final int node_modules_reactnativeflags_flags_shiny_64_ws=0x7f070c6b;
    public static final int node_modules_reactnativeflags_flags_shiny_64_ye=0x7f070c6c;
    public static final int node_modules_reactnativeflags_flags_shiny_64_yt=0x7f070c6d;
    public static final int node_modules_reactnativeflags_flags_shiny_64_za=0x7f070c6e;
    public static final int node_modules_reactnativeflags_flags_shiny_64_zm=0x7f070c6f;
    /**
     * Last of this run of 219 consecutive entries, 0x0b96 through 0x0c70 (2966 through 3184). A
     * lookup that builds a field name from a two-letter suffix finds only the suffixes listed in
     * this run. Any other suffix has no field and must be handled by the caller.
     */
    public static final int node_modules_reactnativeflags_flags_shiny_64_zw=0x7f070c70;
    /**
     * The run of names sharing the node_modules_ prefix ends here, at entry 0x0c74. The sequence
     * still continues without a break into the next names, so this point marks a name boundary,
     * not a numbering boundary.
     */
    public static final int node_modules_reactnativejsonschemaform_images_dark=0x7f070c71;
    /**
     * Order follows the names as strings, character by character. reactnativejsonschemaform and
     * reactnavigation agree up to reactna, then compare t against v, and t is smaller, so the
     * former takes 0x0c71 and this field 0x0c72.
     */
    public static final int node_modules_reactnavigation_drawer_src_views_assets_toggledrawericon=0x7f070c72;
    public static final int node_modules_reactnavigation_elements_src_assets_backicon=0x7f070c73;
    /**
     * A name that is a prefix of another sorts first, so backicon at 0x0c73 comes just before
     * backiconmask at 0x0c74, which is also why notification_bg_low further down precedes
     * notification_bg_low_normal.
     */
    public static final int node_modules_reactnavigation_elements_src_assets_backiconmask=0x7f070c74;
    /**
     * Names from here on have no common prefix. They still share the one counter, so 0x7f070c75
     * directly follows 0x7f070c74 above.
     */
    public static final int notification_action_background=0x7f070c75;
    /**
     * notification_action_background took 0x0c75 because a sorts before b, and this field follows
     * at 0x0c76. Entries among the notification_ names depend on the full strings, not on their
     * length or on any grouping by meaning.
     */
    public static final int notification_bg=0x7f070c76;
    public static final int notification_bg_low=0x7f070c77;
    public static final int notification_bg_low_normal=0x7f070c78;
    public static final int notification_bg_low_pressed=0x7f070c79;
    /**
     * notification_bg_normal lands after notification_bg_low_pressed because, after the shared
     * notification_bg_, l is smaller than n. That places the three low entries at 0x0c77 through
     * 0x0c79 and the two normal ones at 0x0c7a and 0x0c7b.
     */
    public static final int notification_bg_normal=0x7f070c7a;
    public static final int notification_bg_normal_pressed=0x7f070c7b;
    public static final int notification_icon_background=0x7f070c7c;
    public static final int notification_template_icon_bg=0x7f070c7d;
    public static final int notification_template_icon_low_bg=0x7f070c7e;
    public static final int notification_tile_bg=0x7f070c7f;
    /**
     * notify_panel_notification_icon_bg follows every notification_ name: the two strings agree
     * through notif, then compare i against y, and i is smaller. So this field takes 0x0c80, after
     * notification_tile_bg at 0x0c7f.
     */
    public static final int notify_panel_notification_icon_bg=0x7f070c80;
    /**
     * Like every field in this class, this one is only an index. The drawable it points to is
     * defined in the app's resource files, and changing its look needs no change here.
     */
    public static final int redbox_top_border_background=0x7f070c81;
    /**
     * The s names show the character order at work: spinner comes before splash because i is
     * smaller than l at their third letter, then stop, then super_oyo_splash_bg, giving 0x0c82,
     * 0x0c83, 0x0c84 and 0x0c85 in turn.
     */
    public static final int spinner_dropdown_background=0x7f070c82;
    public static final int splash_icon=0x7f070c83;
    public static final int stop_shape_button=0x7f070c84;
    public static final int super_oyo_splash_bg=0x7f070c85;
    /**
     * custom and level decide the order of the two test_ fields, c before l, so this field takes
     * 0x0c86 and test_level_drawable takes 0x0c87.
     */
    public static final int test_custom_background=0x7f070c86;
    public static final int test_level_drawable=0x7f070c87;
    /**
     * tooltip_frame_dark and tooltip_frame_light are adjacent, 0x0c88 and 0x0c89, only because
     * their names sort together; nothing in the class ties the two values to each other beyond
     * that.
     */
    public static final int tooltip_frame_dark=0x7f070c88;
    public static final int tooltip_frame_light=0x7f070c89;
    public static final int transparent_edit_text=0x7f070c8a;
    /**
     * triangle_down, entry 0x0c8b or 3211, is the last field before the ucrop_ names begin at
     * 3212, so any name added between these two in name order would take 3212 itself.
     */
    public static final int triangle_down=0x7f070c8b;
    /**
     * Start of the ucrop_ group, entries 0x0c8c through 0x0c9e (3212 through 3230), nineteen
     * fields in all. The group keeps the class-wide name order, so ucrop_crop sorts before
     * ucrop_ic_angle.
     */
    public static final int ucrop_crop=0x7f070c8c;
    public static final int ucrop_ic_angle=0x7f070c8d;
    public static final int ucrop_ic_crop=0x7f070c8e;
    /**
     * Each ucrop_ic_ name that has an _unselected variant is directly followed by it, since the
     * shorter name is a prefix of the longer: crop then crop_unselected here, and the same for
     * rotate and scale at 0x0c94 through 0x0c97.
     */
    public static final int ucrop_ic_crop_unselected=0x7f070c8f;
    public static final int ucrop_ic_cross=0x7f070c90;
    public static final int ucrop_ic_done=0x7f070c91;
    public static final int ucrop_ic_next=0x7f070c92;
    public static final int ucrop_ic_reset=0x7f070c93;
    public static final int ucrop_ic_rotate=0x7f070c94;
    public static final int ucrop_ic_rotate_unselected=0x7f070c95;
    public static final int ucrop_ic_scale=0x7f070c96;
    public static final int ucrop_ic_scale_unselected=0x7f070c97;
    /**
     * ucrop_rotate comes after all eleven ucrop_ic_ fields because, after ucrop_, it compares r
     * against i. So ucrop_rotate and ucrop_ic_rotate, though close in name, sit four entries
     * apart, 0x0c98 against 0x0c94.
     */
    public static final int ucrop_rotate=0x7f070c98;
    public static final int ucrop_scale=0x7f070c99;
    /**
     * shadow_upside follows scale because, after ucrop_s, c is smaller than h, giving this field
     * 0x0c9a right after 0x0c99.
     */
    public static final int ucrop_shadow_upside=0x7f070c9a;
    public static final int ucrop_vector_ic_crop=0x7f070c9b;
    public static final int ucrop_vector_loader=0x7f070c9c;
    /**
     * The three ucrop_vector_ fields run 0x0c9b to 0x0c9d, with loader before loader_animated as a
     * prefix; ucrop_wrapper_controls_shape then closes the class at 0x0c9e because w sorts after
     * v.
     */
    public static final int ucrop_vector_loader_animated=0x7f070c9d;
    /**
     * Highest ID in this class: 0x7f070c9e, entry 0x0c9e = 3230. A new drawable whose name sorts
     * after this one would take 0x7f070c9f and leave every existing value as it is.
     */
    public static final int ucrop_wrapper_controls_shape=0x7f070c9e;

    /**
     * Private so the class is never instantiated. It exists only to hold constants, and together
     * with final it also blocks subclassing.
     */
    private ShinyFlagDrawables64AndLater() {
    }
}
