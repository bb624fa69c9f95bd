package unnamed;

import cn.dradaria.care.response.HoTQuestionResponse;

/**
 * The common-questions screen as its presenter fills it.
 */
public interface HotQuestionView {
    void showHotQuestions(HoTQuestionResponse response);
}
