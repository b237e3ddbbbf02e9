/*
 * Exposes only getters, so both strings can only be filled through the private fields, not through
 * setters.
 */
package com.e706.o2o.data.entity;

import com.framework.base.BaseEnitity;

/**
 * One question of an order comment (cotent) and its answer (comment).
 */
public class CommentEntity extends BaseEnitity {
    private String cotent;
    private String comment;

    public String getCotent() {
        return cotent;
    }

    public String getComment() {
        return comment;
    }
}
