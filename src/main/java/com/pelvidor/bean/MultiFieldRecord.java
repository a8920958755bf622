package com.pelvidor.bean;

/**
 * Five string fields, all null until set. Nothing here checks or converts the values.
 */
public class MultiFieldRecord {

    private String one;
    private String two;
    private String three;
    private String four;
    private String five;

    public String getOne() {
        return one;
    }

    public void setOne(String one) {
        this.one = one;
    }

    public String getTwo() {
        return two;
    }

    public void setTwo(String two) {
        this.two = two;
    }

    public String getThree() {
        return three;
    }

    public void setThree(String three) {
        this.three = three;
    }

    public void setFour(String four) {
        this.four = four;
    }

    public String getFive() {
        return five;
    }

    public void setFive(String five) {
        this.five = five;
    }
}
