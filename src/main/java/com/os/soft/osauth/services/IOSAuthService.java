/*
 * Defines the binder contract through which clients read, store and clear the logged-in User of
 * the auth service, possibly from another process. Stub is the receiving side: onTransact checks
 * the interface token, reads the arguments, calls the matching abstract method and writes the
 * reply. Proxy is the calling side: each method writes the token and arguments into a Parcel,
 * transacts with the remote binder using a shared code, rethrows any remote exception and reads
 * the result. asInterface chooses between the local object and a Proxy, so callers use the same
 * interface either way.
 */
package com.os.soft.osauth.services;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.os.soft.osauth.pojo.User;

public interface IOSAuthService extends IInterface
{

	/** Local-side IPC implementation stub class. */
	public static abstract class Stub extends Binder implements
			IOSAuthService
	{
		/**
		 * Interface token written by every Proxy call and checked by enforceInterface in each Stub
		 * case; enforceInterface throws if the two ends use different strings.
		 */
		private static final String DESCRIPTOR = "com.os.soft.osauth.services.OSAuthServiceAIDL";

		/** Construct the stub at attach it to the interface. */
		public Stub()
		{
			// Registers this object under DESCRIPTOR so queryLocalInterface can find it, which
			// lets asInterface skip the Proxy for callers in the same process.
			this.attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Cast an IBinder object into an IOSAuthService interface, generating
		 * a proxy if needed.
		 */
		public static IOSAuthService asInterface(IBinder obj)
		{
			if ((obj == null))
			{
				return null;
			}
			// A non-null result means the binder lives in this process; otherwise calls have to
			// cross processes through a Proxy.
			IInterface iin = (IInterface) obj
					.queryLocalInterface(DESCRIPTOR);
			if (((iin != null) && (iin instanceof IOSAuthService)))
			{
				return ((IOSAuthService) iin);
			}
			return new IOSAuthService.Stub.Proxy(obj);
		}

		@Override
		public IBinder asBinder()
		{
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
				throws android.os.RemoteException
		{
			switch (code)
			{
				// Answers the framework's descriptor query with DESCRIPTOR.
				case INTERFACE_TRANSACTION:
				{
					reply.writeString(DESCRIPTOR);
					return true;
				}
				case TRANSACTION_setUser:
				{
					data.enforceInterface(DESCRIPTOR);
					User _arg0;
					// A nullable Parcelable argument travels as an int flag, either 1 followed by
					// the User's fields or 0 alone; this read must mirror the writes in
					// Proxy.setUser exactly.
					if ((0 != data.readInt()))
					{
						_arg0 = User.CREATOR.createFromParcel(data);
					}
					else
					{
						_arg0 = null;
					}
					this.setUser(_arg0);
					// writeNoException must come before any result so that the Proxy's
					// readException finds the status first.
					reply.writeNoException();
					return true;
				}
				case TRANSACTION_getUser:
				{
					data.enforceInterface(DESCRIPTOR);
					User _result = this.getUser();
					reply.writeNoException();
					if ((_result != null))
					{
						reply.writeInt(1);
						_result.writeToParcel(reply,
								Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
					}
					else
					{
						reply.writeInt(0);
					}
					return true;
				}
				case TRANSACTION_clearUser:
				{
					data.enforceInterface(DESCRIPTOR);
					this.clearUser();
					reply.writeNoException();
					return true;
				}
                case TRANSACTION_isLoggedIn:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isLoggedIn();
                    reply.writeNoException();
                    // Booleans are sent as int 1 or 0 and read back as non-zero.
                    reply.writeInt(( _result == true ) ? 1 : 0 );
                    return true;
                }
			}
			// Codes not handled above, including unknown ones, fall through to Binder's default
			// handling.
			return super.onTransact(code, data, reply, flags);
		}

		/**
		 * Each method's code is an offset from FIRST_CALL_TRANSACTION; Stub and Proxy must agree
		 * on these values, so renumbering them changes which method a given code reaches.
		 */
		static final int TRANSACTION_setUser = (IBinder.FIRST_CALL_TRANSACTION + 0);
		static final int TRANSACTION_getUser = (IBinder.FIRST_CALL_TRANSACTION + 1);
		static final int TRANSACTION_clearUser = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_isLoggedIn = (IBinder.FIRST_CALL_TRANSACTION + 3);

		private static class Proxy implements IOSAuthService
		{
			private IBinder remote;

			Proxy(IBinder remote)
			{
				this.remote = remote;
			}

			@Override
			public IBinder asBinder()
			{
				return remote;
			}

			public String getInterfaceDescriptor()
			{
				return DESCRIPTOR;
			}

			@Override
			public void setUser(User user) throws RemoteException
			{
				// Parcels come from a pool and are returned in finally, even when transact or
				// readException throws.
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try
				{
					_data.writeInterfaceToken(DESCRIPTOR);
					if ((user != null))
					{
						_data.writeInt(1);
						user.writeToParcel(_data, 0);
					}
					else
					{
						_data.writeInt(0);
					}
					remote.transact(Stub.TRANSACTION_setUser, _data, _reply, 0);
					// Rethrows on this side any exception the service reported through the reply.
					_reply.readException();
				}
				finally
				{
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public User getUser() throws RemoteException
			{
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				User _result;
				try
				{
					_data.writeInterfaceToken(DESCRIPTOR);
					remote.transact(Stub.TRANSACTION_getUser, _data, _reply, 0);
					_reply.readException();
					// Reads the same 1/0 null flag that Stub writes before the User, so a null
					// result from the service arrives here as null.
					if ((0 != _reply.readInt()))
					{
						_result = User.CREATOR.createFromParcel(_reply);
					}
					else
					{
						_result = null;
					}
				}
				finally
				{
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}

			@Override
			public void clearUser() throws RemoteException
			{
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try
				{
					_data.writeInterfaceToken(DESCRIPTOR);
					remote.transact(Stub.TRANSACTION_clearUser, _data, _reply, 0);
					_reply.readException();
				}
				finally
				{
					_reply.recycle();
					_data.recycle();
				}
			}

            @Override
            public boolean isLoggedIn() throws RemoteException {

                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_isLoggedIn, _data, _reply, 0);
                    _reply.readException();
                    return 0 != _reply.readInt();
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }
		}
	}

	User getUser() throws RemoteException;

	void setUser(User httpServiceResult) throws RemoteException;

	void clearUser() throws RemoteException;

	boolean isLoggedIn() throws RemoteException;
}
