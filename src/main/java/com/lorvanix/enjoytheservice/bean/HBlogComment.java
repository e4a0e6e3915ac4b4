/*
 * Holds one comment on a blog as a mutable bean: the author's bcn, name and head picture, the
 * text, the date, the owning blog, the kind, the comment it answers, and counters for replies and
 * up votes. Every accessor only stores or returns its field, with no checks.
 */
package com.lorvanix.enjoytheservice.bean;

import java.io.Serializable;
import java.sql.Date;

public class HBlogComment implements Serializable {
    private Long blogCommentId;

    private String bcn;

    private String content;

    /**
     * A java.sql.Date, unlike the java.util.Date used in HActivity, so its toString prints only
     * yyyy-mm-dd.
     */
    private Date udate;

    private Long blogId;

    private BlogCommentType commentType;

    /**
     * A primitive long, so an unset parent reads 0, whereas replayBlogCommentId is a Long and can
     * be null.
     */
    private long parentBlogCommentId;

    private String replyBcn;

    private String replyBcnName;
    
    private Long replayBlogCommentId;
    
    /**
     * Both counters are primitive ints that start at 0 and change only through their setters.
     */
    private int replyCount;
    
    private String name;
    
    private String headPic;
    
    
    private int upCount;

    public int getUpCount() {
		return upCount;
	}

	public void setUpCount(int upCount) {
		this.upCount = upCount;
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

    public Long getBlogCommentId() {
        return blogCommentId;
    }

    public void setBlogCommentId(Long blogCommentId) {
        this.blogCommentId = blogCommentId;
    }

    public String getBcn() {
        return bcn;
    }

    public void setBcn(String bcn) {
        this.bcn = bcn;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Date getUdate() {
        return udate;
    }

    public void setUdate(Date udate) {
        this.udate = udate;
    }

    public Long getBlogId() {
        return blogId;
    }

    public void setBlogId(Long blogId) {
        this.blogId = blogId;
    }

    public BlogCommentType getCommentType() {
        return commentType;
    }

    public void setCommentType(BlogCommentType commentType) {
        this.commentType = commentType;
    }

    public long getParentBlogCommentId() {
        return parentBlogCommentId;
    }

    public void setParentBlogCommentId(long parentBlogCommentId) {
        this.parentBlogCommentId = parentBlogCommentId;
    }

    public int getReplyCount() {
		return replyCount;
	}

	public void setReplyCount(int replyCount) {
		this.replyCount = replyCount;
	}

	public String getReplyBcn() {
        return replyBcn;
    }

    public void setReplyBcn(String replyBcn) {
        this.replyBcn = replyBcn;
    }

    public String getReplyBcnName() {
        return replyBcnName;
    }

    public void setReplyBcnName(String replyBcnName) {
        this.replyBcnName = replyBcnName;
    }

    /**
     * Only two kinds exist. Unlike HActivity's enums there is no fromName, so converting from text
     * needs Enum.valueOf, which throws on unknown names.
     */
    public enum BlogCommentType {
        LayerMaster, Comment;
    }

	public Long getReplayBlogCommentId() {
		return replayBlogCommentId;
	}

	public void setReplayBlogCommentId(Long replayBlogCommentId) {
		this.replayBlogCommentId = replayBlogCommentId;
	}
    
}
