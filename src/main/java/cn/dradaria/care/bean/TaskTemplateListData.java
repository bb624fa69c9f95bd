/*
 * Carries a list of task templates and a total count, mapped by Gson and marked Serializable.
 */
package cn.dradaria.care.bean;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;

public class TaskTemplateListData implements Serializable {
    @Expose
    private List<TaskTemplateInfo> templates;
    /**
     * Independent of templates.size(), and nothing in this class keeps the two in step.
     */
    @Expose
    private int total;

    public List<TaskTemplateInfo> getTemplates() {
        return this.templates;
    }

    public int getTotal() {
        return this.total;
    }

    public void setTemplates(List<TaskTemplateInfo> templates) {
        this.templates = templates;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
