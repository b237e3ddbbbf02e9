/*
 * Declares an adapter class that has no fields or methods.
 */
package com.e706.o2o.ruiwenliu.adapter;

public class FilmListAdapter{
}
