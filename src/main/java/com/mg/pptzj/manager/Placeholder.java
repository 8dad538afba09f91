package com.mg.pptzj.manager;

/**
 * 占位用类
 */
public class Placeholder {

}
