/*
 * Empty class in the photocollage package with no members or behavior.
 */
package com.renrenex.freecollagemaker.photocollage;

class ApplicationGlobal_ComponentTreeDeps {
}
