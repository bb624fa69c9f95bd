/*
 * Holds query, paging and sort parameters plus an openid and an access token as @Expose fields. It
 * has plain getters and setters and does no validation.
 */
package cn.dradaria.care.body;

import com.google.gson.annotations.Expose;

public class GetChatBody {

    @Expose
    private String query;
    /**
     * page and num are strings, so callers pass numbers as text, for example "1" and "20". Nothing
     * here checks that they parse.
     */
    @Expose
    private String page;
    @Expose
    private String num;
    /**
     * sort is the only int in this class and reads 0 when never set, so Gson still writes a sort
     * of 0 for a body whose sort was left unset.
     */
    @Expose
    private int sort;
    @Expose
    private String openid;
    @Expose
    private String sortKey;
    @Expose
    private String accesstoken;

    public String getAccesstoken() {
        return accesstoken;
    }

    public String getNum() {
        return num;
    }

    public String getOpenid() {
        return openid;
    }

    public String getPage() {
        return page;
    }

    public String getQuery() {
        return query;
    }

    public int getSort() {
        return sort;
    }

    public String getSortKey() {
        return sortKey;
    }

    public void setAccesstoken(String accesstoken) {
        this.accesstoken = accesstoken;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }
}
