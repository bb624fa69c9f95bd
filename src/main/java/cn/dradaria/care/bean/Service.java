package cn.dradaria.care.bean;

/**
 * One customer-service contact: its id, the channel's name and the number or account to reach.
 */
public class Service {
    private final String id;
    private final String title;
    private final String number;

    public Service(String id, String title, String number) {
        this.id = id;
        this.title = title;
        this.number = number;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getNumber() {
        return number;
    }
}
