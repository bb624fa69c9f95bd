/*
 * Static checks for password rules, phone number format and masking, and whether an active network
 * exists.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.util.regex.Pattern;

public class ValidationUtils {

    private static final Pattern PHONE_PATTERN = Pattern.compile("^((\\+{0,1}86){0,1})(\\d){11}");

    //检验密码是否符合规则
    public static boolean isValidPassword(String password) {
        return isPasswordStrong(password);
    }

    //检验密码是否符合长度规则
    public static boolean isPasswordLength(String password) {
        // Any 8 to 16 characters, but '.' does not match line terminators.
        String passRegex = "^.{8,16}$";
        return Pattern.matches(passRegex, password);
    }


    /**
     * 检验密码是否安全强度
     *
     * 密码必须是8-16字符，包含0-9数字，大小写，还有字符的组合之类的
     **/
    public static boolean isPasswordStrong(String password) {
        if (TextUtils.isEmpty(password) || password.length() < 8 || password.length() > 16) {
            return false;
        }
        int digits = password.matches(".*\\d+.*") ? 1 : 0;
        int lower = password.matches(".*[a-z]+.*") ? 1 : 0;
        int upper = password.matches(".*[A-Z]+.*") ? 1 : 0;
        int others = password.matches(".*[~!@#$%^&*()_\\-+=|<>,.?/:;'\\[\\]{}\"\\\\]+.*") ? 1 : 0; // 注：对特殊字符~!@#$%^&*()_-+=|\<>,.?/:;'[]{}"有效
        // Requires at least two of the four character classes. Example: "abcdefgh" gives 1 and
        // fails, and "abcdefg1" gives 2 and passes.
        return digits + lower + upper + others >= 2;
    }

    private static NetworkInfo getActiveNetworkInfo() {
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            // Returns null when no network is active or the lookup throws.
            return cm.getActiveNetworkInfo();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static Object getSystemService(String name) {

        return AppUtils.getAppContext().getSystemService(name);
    }

    public static boolean isNetworkAvailable() {
        NetworkInfo networkInfo = getActiveNetworkInfo();
        // Only checks that network info exists; its connected state is not examined.
        return networkInfo != null;
    }

    public static boolean isPhoneNumber(String phone) {
        // matches() needs the whole string: an optional "86" or "+86", then exactly 11 digits, as
        // in "+8613812345678".
        return PHONE_PATTERN.matcher(phone).matches();
    }


    /**
     * 隐藏手机号中间的四位数
     *
     * @param phone 未被修改的手机号
     * @return 中间四位被****替代了的手机号
     */
    public static String maskPhoneNumber(String phone) {
        // Returns null for empty input and for any length or prefix not handled below.
        if (TextUtils.isEmpty(phone)) {
            return null;
        }

        StringBuilder phoneBuilder = new StringBuilder();

        if (phone.length() == 11) {
            // Example: "13812345678" becomes "138****5678"; the prefixed forms keep the country
            // code plus three digits in front.
            phoneBuilder.append(phone.substring(0, 3));
            phoneBuilder.append("****");
            phoneBuilder.append(phone.substring(7, 11));
        } else if (phone.length() == 13 && phone.startsWith("86")) {
            phoneBuilder.append(phone.substring(0, 5));
            phoneBuilder.append("****");
            phoneBuilder.append(phone.substring(9, 13));
        } else if (phone.length() == 14 && phone.startsWith("+86")) {
            phoneBuilder.append(phone.substring(0, 6));
            phoneBuilder.append("****");
            phoneBuilder.append(phone.substring(10, 14));
        } else {
            return null;
        }

        return phoneBuilder.toString();
    }
}
