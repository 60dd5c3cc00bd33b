/*
 * Orders Sprit objects by ascending getIndex(); any other object type makes the cast throw.
 */
package com.game.xiangzilidebaowu;

import java.util.Comparator;

public class DataCompare implements Comparator<Object> {    
    @Override  
    public int compare(Object o1, Object o2) {  
          Sprit s1 =(Sprit)o1;  
          Sprit s2 =(Sprit)o2;  
          return Integer.compare(s1.getIndex(), s2.getIndex());  
    }  
}
