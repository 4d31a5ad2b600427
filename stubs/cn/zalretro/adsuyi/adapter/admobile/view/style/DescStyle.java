// Plain stand-in of the outside ad SDK (ADSuyi aggregator, its ADmobile adapter module; not on any registry): a part the module's files name but that did not come with them.
package cn.zalretro.adsuyi.adapter.admobile.view.style;

/** The text style of a template's description. */
public class DescStyle extends TextStyle {
}
