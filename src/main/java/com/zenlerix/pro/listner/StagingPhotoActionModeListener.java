/*
 * Declares three callbacks: select all, download and destroy.
 */
package com.zenlerix.pro.listner;

public interface StagingPhotoActionModeListener {

   void selectAll();
   void download();
   void destroy();

}
