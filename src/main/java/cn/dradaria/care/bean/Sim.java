package cn.dradaria.care.bean;

/**
 * One entry of the SIM-card services list.
 */
public class Sim {
    private final String title;
    private final String id;

    public Sim(String title, String id) {
        this.title = title;
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getId() {
        return id;
    }
}
