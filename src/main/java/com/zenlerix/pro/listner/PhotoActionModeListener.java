/*
 * Declares three callbacks: select all, delete and destroy.
 */
package com.zenlerix.pro.listner;

public interface PhotoActionModeListener {

   void selectAll();
   void delete();
   void destroy();

}
