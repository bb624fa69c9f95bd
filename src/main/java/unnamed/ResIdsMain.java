/*
 * Declares named int constants, each a static final compile-time constant, so javac copies the
 * value into every class that uses it and a changed value only takes effect once those classes are
 * recompiled. Each name is "id" followed by its own value in hexadecimal; for example, id7f090104
 * holds 2131296516, which is 0x7F090104. No two constants share a value.
 */
package unnamed;

public final class ResIdsMain {

    /**
     * First run, ascending from 0x7F090104 to 0x7F0908C6; the three later runs fill gaps this one
     * leaves, so the list as a whole is not sorted.
     */
    public static final int id7f090104 = 2131296516;
    public static final int id7f090105 = 2131296517;
    public static final int id7f090109 = 2131296521;
    public static final int id7f090123 = 2131296547;
    public static final int id7f090132 = 2131296562;
    public static final int id7f090133 = 2131296563;
    public static final int id7f09013e = 2131296574;
    public static final int id7f090140 = 2131296576;
    public static final int id7f090141 = 2131296577;
    public static final int id7f090142 = 2131296578;
    public static final int id7f090143 = 2131296579;
    public static final int id7f09014b = 2131296587;
    public static final int id7f0901cb = 2131296715;
    public static final int id7f0901cd = 2131296717;
    public static final int id7f0901d2 = 2131296722;
    public static final int id7f090221 = 2131296801;
    public static final int id7f090222 = 2131296802;
    public static final int id7f090224 = 2131296804;
    public static final int id7f090225 = 2131296805;
    public static final int id7f090226 = 2131296806;
    public static final int id7f090227 = 2131296807;
    public static final int id7f090229 = 2131296809;
    public static final int id7f090270 = 2131296880;
    public static final int id7f090271 = 2131296881;
    public static final int id7f09027d = 2131296893;
    public static final int id7f09027e = 2131296894;
    /**
     * The jump from 0x7F09027E to 0x7F090490 leaves the gap that the second run, starting at
     * id7f0902a8, fills without overlap.
     */
    public static final int id7f090490 = 2131297424;
    public static final int id7f090491 = 2131297425;
    public static final int id7f090492 = 2131297426;
    public static final int id7f090493 = 2131297427;
    public static final int id7f0904ce = 2131297486;
    public static final int id7f0904ee = 2131297518;
    public static final int id7f09051d = 2131297565;
    public static final int id7f09051e = 2131297566;
    public static final int id7f090543 = 2131297603;
    public static final int id7f090546 = 2131297606;
    public static final int id7f090587 = 2131297671;
    public static final int id7f090588 = 2131297672;
    public static final int id7f09058d = 2131297677;
    public static final int id7f0905c6 = 2131297734;
    public static final int id7f0905e9 = 2131297769;
    public static final int id7f09061b = 2131297819;
    public static final int id7f09061c = 2131297820;
    public static final int id7f09067d = 2131297917;
    public static final int id7f09067e = 2131297918;
    public static final int id7f09067f = 2131297919;
    public static final int id7f0906dc = 2131298012;
    public static final int id7f0906dd = 2131298013;
    public static final int id7f0906e6 = 2131298022;
    public static final int id7f0906f3 = 2131298035;
    /**
     * Between id7f09072c and id7f09081d lies the range that the third run, id7f09072e to
     * id7f090818, occupies.
     */
    public static final int id7f09072b = 2131298091;
    public static final int id7f09072c = 2131298092;
    public static final int id7f09081d = 2131298333;
    public static final int id7f09081e = 2131298334;
    public static final int id7f090831 = 2131298353;
    public static final int id7f090845 = 2131298373;
    public static final int id7f09084a = 2131298378;
    public static final int id7f09084b = 2131298379;
    public static final int id7f09084d = 2131298381;
    public static final int id7f09084e = 2131298382;
    public static final int id7f090862 = 2131298402;
    public static final int id7f090865 = 2131298405;
    public static final int id7f090873 = 2131298419;
    /**
     * Consecutive names hold consecutive values: id7f090876 to id7f090879 are 2131298422 to
     * 2131298425.
     */
    public static final int id7f090876 = 2131298422;
    public static final int id7f090877 = 2131298423;
    public static final int id7f090878 = 2131298424;
    public static final int id7f090879 = 2131298425;
    public static final int id7f090880 = 2131298432;
    public static final int id7f090884 = 2131298436;
    public static final int id7f09088b = 2131298443;
    public static final int id7f09088d = 2131298445;
    public static final int id7f090890 = 2131298448;
    public static final int id7f090898 = 2131298456;
    public static final int id7f0908a4 = 2131298468;
    public static final int id7f0908c3 = 2131298499;
    public static final int id7f0908c4 = 2131298500;
    public static final int id7f0908c5 = 2131298501;
    /**
     * The first run ends here; id7f0908c7 in the fourth run continues one value above it.
     */
    public static final int id7f0908c6 = 2131298502;
    /**
     * Second run, ascending from 0x7F0902A8 to 0x7F090487, lying entirely between id7f09027e and
     * id7f090490 of the first run.
     */
    public static final int id7f0902a8 = 2131296936;
    public static final int id7f090328 = 2131297064;
    public static final int id7f090329 = 2131297065;
    public static final int id7f090343 = 2131297091;
    public static final int id7f090366 = 2131297126;
    public static final int id7f090367 = 2131297127;
    public static final int id7f09036a = 2131297130;
    public static final int id7f09036c = 2131297132;
    public static final int id7f090377 = 2131297143;
    public static final int id7f09038a = 2131297162;
    public static final int id7f09039d = 2131297181;
    public static final int id7f0903b1 = 2131297201;
    public static final int id7f0903ec = 2131297260;
    public static final int id7f0903ed = 2131297261;
    public static final int id7f090429 = 2131297321;
    public static final int id7f09042c = 2131297324;
    public static final int id7f090437 = 2131297335;
    public static final int id7f09046a = 2131297386;
    public static final int id7f090472 = 2131297394;
    public static final int id7f09047c = 2131297404;
    public static final int id7f09047d = 2131297405;
    public static final int id7f09047e = 2131297406;
    public static final int id7f09047f = 2131297407;
    public static final int id7f090480 = 2131297408;
    public static final int id7f090485 = 2131297413;
    public static final int id7f090487 = 2131297415;
    /**
     * Third run, ascending from 0x7F09072E to 0x7F090818, lying inside the gap between id7f09072c
     * and id7f09081d.
     */
    public static final int id7f09072e = 2131298094;
    public static final int id7f090731 = 2131298097;
    public static final int id7f090769 = 2131298153;
    public static final int id7f09076d = 2131298157;
    public static final int id7f090773 = 2131298163;
    public static final int id7f09077c = 2131298172;
    public static final int id7f090786 = 2131298182;
    /**
     * id7f090787 through id7f090790 form one unbroken block of ten values, 2131298183 to
     * 2131298192.
     */
    public static final int id7f090787 = 2131298183;
    public static final int id7f090788 = 2131298184;
    public static final int id7f090789 = 2131298185;
    public static final int id7f09078a = 2131298186;
    public static final int id7f09078b = 2131298187;
    public static final int id7f09078c = 2131298188;
    public static final int id7f09078d = 2131298189;
    public static final int id7f09078e = 2131298190;
    public static final int id7f09078f = 2131298191;
    public static final int id7f090790 = 2131298192;
    public static final int id7f090798 = 2131298200;
    public static final int id7f090799 = 2131298201;
    public static final int id7f0907cd = 2131298253;
    public static final int id7f0907d6 = 2131298262;
    public static final int id7f0907d9 = 2131298265;
    public static final int id7f0907da = 2131298266;
    public static final int id7f0907e0 = 2131298272;
    public static final int id7f09080f = 2131298319;
    public static final int id7f090818 = 2131298328;
    /**
     * Fourth run, from 0x7F0908C7, one past the end of the first run, up to 0x7F090929, the
     * largest value here. To find a constant by its value, write the value in hexadecimal:
     * 2131297424 is 0x7F090490, so id7f090490.
     */
    public static final int id7f0908c7 = 2131298503;
    public static final int id7f0908d8 = 2131298520;
    public static final int id7f090909 = 2131298569;
    public static final int id7f09090f = 2131298575;
    public static final int id7f090927 = 2131298599;
    public static final int id7f090928 = 2131298600;
    public static final int id7f090929 = 2131298601;
}
