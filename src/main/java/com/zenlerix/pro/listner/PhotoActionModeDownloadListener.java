/*
 * Declares three callbacks: select all, download and destroy.
 */
package com.zenlerix.pro.listner;

public interface PhotoActionModeDownloadListener {

   void selectAll();
   void download();
   void destroy();

}
