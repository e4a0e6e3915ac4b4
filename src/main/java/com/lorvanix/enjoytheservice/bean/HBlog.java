/*
 * Plain holder of one feed post: its identity, author, text, pictures, counters and update time,
 * each filled through its setter and read back unchanged.
 */
package com.lorvanix.enjoytheservice.bean;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * One blog post of the discover feed. It travels to the details screen as a Serializable extra.
 * content is stored Unicode-escaped (see StringUnicodeUtil).
 */
public class HBlog implements Serializable {
    /**
     * Boxed, so a post can carry a null id; unboxing it to long then throws.
     */
    private Long blogId;

    /**
     * The author's blessing card number; following the author sends it as blogUserBcn.
     */
    private String bcn;

    private String name;

    private String headPic;

    /**
     * Whatever text is set is returned unchanged; this class does no escaping or decoding itself.
     */
    private String content;

    /**
     * Has no initializer, so it is null until set; check it before iterating rather than assuming
     * an empty list.
     */
    private List<HBlogImage> blogImages;

    /**
     * A primitive, like numberOfReadings below, so a reply that omits the count leaves 0 rather
     * than null.
     */
    private int replyCount;

    private int numberOfReadings;

    /**
     * Date is mutable and the getter returns this same object, so changing the returned Date
     * changes this post's time.
     */
    private Date udate;

    public Long getBlogId() {
        return blogId;
    }

    public void setBlogId(Long blogId) {
        this.blogId = blogId;
    }

    public String getBcn() {
        return bcn;
    }

    public void setBcn(String bcn) {
        this.bcn = bcn;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<HBlogImage> getBlogImages() {
        return blogImages;
    }

    public void setBlogImages(List<HBlogImage> blogImages) {
        this.blogImages = blogImages;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public int getNumberOfReadings() {
        return numberOfReadings;
    }

    public void setNumberOfReadings(int numberOfReadings) {
        this.numberOfReadings = numberOfReadings;
    }

    public Date getUdate() {
        return udate;
    }

    public void setUdate(Date udate) {
        this.udate = udate;
    }
}
