/*
 * Mutable bean that groups cart lines under one shop, identified by agent_id and agent_name. The
 * goods list is kept by reference, so changes that a caller makes to it show through getGoods.
 */
package com.e706.o2o.ruiwenliu.bean.shoppingCar;

import java.util.List;

/**
 * One shop's group in the cart: the shop (agent) and its cart lines.
 */
public class ShoppingCart {
    private String agent_id;
    private String agent_name;
    private List<Goods> goods;

    public void setAgent_id(String agent_id){
        this.agent_id = agent_id;
    }
    public String getAgent_id(){
        return this.agent_id;
    }
    public void setAgent_name(String agent_name){
        this.agent_name = agent_name;
    }
    public String getAgent_name(){
        return this.agent_name;
    }
    public void setGoods(List<Goods> goods){
        this.goods = goods;
    }
    public List<Goods> getGoods(){
        return this.goods;
    }

}
