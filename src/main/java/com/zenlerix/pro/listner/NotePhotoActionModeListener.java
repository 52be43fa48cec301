/*
 * Declares three callbacks: select all, download and destroy.
 */
package com.zenlerix.pro.listner;

public interface NotePhotoActionModeListener {

   void selectAll();
   void download();
   void destroy();

}
