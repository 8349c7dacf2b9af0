/*
 * Declares one method that injects dependencies into an ApplicationGlobal instance.
 */
package com.renrenex.freecollagemaker.photocollage;

public interface ApplicationGlobal_GeneratedInjector {
  void injectApplicationGlobal(ApplicationGlobal applicationGlobal);
}
