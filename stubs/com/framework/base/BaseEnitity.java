// Stand-in for the framework library's entity base class, which no registry serves.
package com.framework.base;

/**
 * Plain base of the app's entities.
 */
public class BaseEnitity {
}
