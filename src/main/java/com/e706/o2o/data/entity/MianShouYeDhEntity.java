package com.e706.o2o.data.entity;

/**
 * A goods item of its home-page list; the fields are those of MianShouYeEntity.
 */
public class MianShouYeDhEntity extends MianShouYeEntity {
}
