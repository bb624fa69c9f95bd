/*
 * Turns a chart axis value into a day label. It treats the value as a position in the SportData
 * list and reformats that entry's yyyyMMdd day as MM.dd, or returns a fixed string resource when
 * the result matches today.
 */
package unnamed;

import cn.dradaria.care.bean.SportData;

import com.lk.baselibrary.MyApplication;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DateAxisFormatter extends EntryValueFormatter {

    private final List<SportData> sportDataList;

    public DateAxisFormatter(List<SportData> sportDataList) {
        this.sportDataList = sportDataList;
    }

    @Override
    public String formatValue(float value) {
        if (value >= 0 && value < sportDataList.size()) {
            // The range check already keeps the value below size, so the cast just truncates; for
            // example, 2.7 picks index 2.
            int index = (int) (value % sportDataList.size());
            String dayStr = sportDataList.get(index).getDay();
            try {
                Date date = new SimpleDateFormat("yyyyMMdd").parse(dayStr);
                SimpleDateFormat outputFormat = new SimpleDateFormat("MM.dd");
                String todayStr = outputFormat.format(new Date());
                String dateStr = outputFormat.format(date);
                return todayStr.equals(dateStr) ? MyApplication.getAppContext().getString(2131822087) : dateStr;
            } catch (Exception e) {
                // A day that fails to parse is shown as its raw text.
                return sportDataList.get(index).getDay();
            }
        }

        // Negative values and positions past the end of the list give an empty label.
        return "";
    }
}
