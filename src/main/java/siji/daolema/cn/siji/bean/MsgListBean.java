/*
 * Read-only name, image reference and creation date of one article; each is a String and null
 * unless the response sets it.
 */
package siji.daolema.cn.siji.bean;

/**
 * Article list row.
 */
public class MsgListBean {
    private String article_name;
    private String article_img;
    private String create_date;

    public String getArticle_name() {
        return article_name;
    }

    public String getArticle_img() {
        return article_img;
    }

    public String getCreate_date() {
        return create_date;
    }
}
