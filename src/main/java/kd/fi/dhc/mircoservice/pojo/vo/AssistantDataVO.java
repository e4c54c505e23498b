/*
 * Holds the id, number and name of one assistant-data entry, written through setters; it has no
 * getters.
 */
package kd.fi.dhc.mircoservice.pojo.vo;

/** 辅助资料VO */
public class AssistantDataVO {

    private Long id;

    private String number;

    private String name;

    public void setId(Long id) {
        this.id = id;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setName(String name) {
        this.name = name;
    }
}
